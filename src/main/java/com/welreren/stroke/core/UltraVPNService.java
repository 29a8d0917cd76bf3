/*
 * Keeps one current tunnel session for the profile that UltraProfileManager holds. onStartCommand
 * creates an UltraVPNThread and queues its start. stopVPN, reached from the binder, onRevoke and
 * onDestroy, clears the current session and queues its stop and end. All these steps run on one
 * single-thread executor, so an old session closes before a replacing one connects. openTun builds
 * the tun interface the start step asks for, with full or split IPv4 routes.
 */
package com.welreren.stroke.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.IpPrefix;
import android.net.VpnService;
import android.os.Build;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.valtavo.ultra.link.data.HomeStatus;
import com.valtavo.ultra.link.data.StatusLiveData;
import com.welreren.stroke.IOpenVPNServiceInternal;
import com.welreren.stroke.R;
import com.welreren.stroke.UltraProfile;
import com.welreren.stroke.UltraVPNThread;
import com.welreren.stroke.VpnThreadTask;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The VPN service: runs the temporary profile's tunnel (UltraVPNThread) and posts its state to
 * StatusLiveData. Bound with action START_SERVICE it hands out an IOpenVPNServiceInternal.
 */
public class UltraVPNService extends VpnService {
    public static final String START_SERVICE = "START_SERVICE";
    public static final String EXTRA_PROFILE_NAME = "com.welreren.stroke.PROFILE_NAME";
    public static final String EXTRA_START_REASON = "com.welreren.stroke.START_REASON";
    public static final String EXTRA_REPLACE_RUNNING_VPN = "com.welreren.stroke.REPLACE_RUNNING_VPN";
    private static final String TAG = "UltraVPNService";

    // One thread, so a session's start, stop and end run in that order.
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The current session, read and replaced only under the lock on this service.
     */
    private UltraVPNThread vpnThread;

    private final IOpenVPNServiceInternal.Stub binder = new IOpenVPNServiceInternal.Stub() {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            return UltraVPNService.this.stopVPN(replaceConnection);
        }
    };

    /** Posts to the screen's StatusLiveData; nothing listens before HomeActivity creates it. */
    public static void postStatus(HomeStatus status) {
        // Called from the executor thread; LiveData's postValue delivers the value on the main
        // thread.
        StatusLiveData liveData = StatusLiveData.instance;
        if (liveData != null) {
            liveData.postValue(status);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Any other action falls to VpnService's own onBind.
        if (START_SERVICE.equals(intent.getAction())) {
            return binder;
        }
        return super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UltraProfile profile = UltraProfileManager.getTemporaryProfile();
        if (profile == null) {
            return START_NOT_STICKY;
        }
        // Shares the lock with stopVPN, which is entered reentrantly below.
        synchronized (this) {
            if (vpnThread != null) {
                if (!intent.getBooleanExtra(EXTRA_REPLACE_RUNNING_VPN, false)) {
                    return START_NOT_STICKY;
                }
                // Passing true queues the old session's stop and end ahead of the new start, and
                // keeps that end from posting VPN_DISCONNECTED.
                stopVPN(true);
            }
            vpnThread = new UltraVPNThread(this, profile);
            executor.execute(new VpnThreadTask(vpnThread, 0));
        }
        return START_NOT_STICKY;
    }

    /** Stops the running tunnel; returns false when none runs. */
    public synchronized boolean stopVPN(boolean replaceConnection) {
        UltraVPNThread thread = vpnThread;
        if (thread == null) {
            return false;
        }
        // Cleared before queuing, so a second call returns false rather than queuing the same
        // session twice.
        vpnThread = null;
        thread.replaceConnection = replaceConnection;
        // The stop and end tasks queue behind any start of this session still on the executor, so
        // they never overtake it.
        executor.execute(new VpnThreadTask(thread, 1));
        executor.execute(new VpnThreadTask(thread, 2));
        return true;
    }

    @Override
    public void onRevoke() {
        // A revoked permission is treated as a real disconnect, so VPN_DISCONNECTED is posted.
        stopVPN(false);
    }

    @Override
    public void onDestroy() {
        stopVPN(false);
        // shutdown still runs the stop and end tasks queued just above before the executor ends.
        executor.shutdown();
        super.onDestroy();
    }

    /**
     * Opens the tun on tunAddress ("a.b.c.d/n") with the profile's routes and app filter; null
     * when it can't be opened.
     */
    public ParcelFileDescriptor openTun(UltraProfile profile, String tunAddress) {
        try {
            Builder builder = new Builder();
            String[] address = tunAddress.split("/");
            builder.addAddress(InetAddress.getByName(address[0]), Integer.parseInt(address[1]));
            if (profile.mUseDefaultRoute) {
                builder.addRoute(InetAddress.getByName("0.0.0.0"), 0);
            } else {
                addRoutesLeavingOut(builder, profile.mExcludedRoutes);
            }
            // Each profile uses only one kind, since the Builder refuses a mix of allowed and
            // disallowed apps.
            for (String pkg : profile.mAllowedAppsVpn) {
                try {
                    if (profile.mAllowedAppsVpnAreDisallowed) {
                        builder.addDisallowedApplication(pkg);
                    } else {
                        builder.addAllowedApplication(pkg);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log.w(TAG, getString(R.string.app_no_longer_exists, pkg));
                }
            }
            builder.setSession(profile.mName);
            // establish returns null when the app is not prepared for VPN; runStartAction then
            // posts VPN_GENERATE_CONFIG_FAILED.
            return builder.establish();
        } catch (Exception e) {
            Log.e(TAG, "Could not open the tun", e);
            return null;
        }
    }

    /** Routes everything but the newline-separated CIDRs in excludedRoutes into the tunnel. */
    private static void addRoutesLeavingOut(Builder builder, String excludedRoutes) throws UnknownHostException {
        List<long[]> excluded = new ArrayList<>();
        for (String cidr : excludedRoutes.split("\n")) {
            if (!cidr.trim().isEmpty()) {
                String[] parts = cidr.trim().split("/");
                long network = 0;
                for (byte b : InetAddress.getByName(parts[0]).getAddress()) {
                    network = (network << 8) | (b & 0xff);
                }
                excluded.add(new long[]{network, Integer.parseInt(parts[1])});
            }
        }
        // API 33 added excludeRoute, so from then on a full route plus exclusions replaces the
        // splitting below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            builder.addRoute(InetAddress.getByName("0.0.0.0"), 0);
            for (long[] e : excluded) {
                builder.excludeRoute(new IpPrefix(InetAddress.getByName(ipv4(e[0])), (int) e[1]));
            }
        } else {
            addRoutesOutside(builder, 0, 0, excluded);
        }
    }

    // Below API 33 there is no excludeRoute: the block base/len is split in halves until no half
    // overlaps an excluded prefix, and the halves outside them are routed.
    private static void addRoutesOutside(Builder builder, long base, int len, List<long[]> excluded) throws UnknownHostException {
        boolean overlaps = false;
        for (long[] e : excluded) {
            // Compares only the bits both prefixes share. With len 0 the shift is 32, so every
            // excluded prefix matches the whole address space.
            int shift = 32 - (int) Math.min(e[1], len);
            if ((base >>> shift) == (e[0] >>> shift)) {
                // An excluded prefix at least as wide as this block covers all of it, so the block
                // gets no route.
                if (e[1] <= len) {
                    return;
                }
                overlaps = true;
            }
        }
        if (!overlaps) {
            builder.addRoute(InetAddress.getByName(ipv4(base)), len);
            return;
        }
        addRoutesOutside(builder, base, len + 1, excluded);
        addRoutesOutside(builder, base | (1L << (31 - len)), len + 1, excluded);
    }

    private static String ipv4(long address) {
        // Unpacks the value into dotted form; 167772160 becomes 10.0.0.0.
        return (address >>> 24) + "." + ((address >>> 16) & 0xff) + "." + ((address >>> 8) & 0xff) + "." + (address & 0xff);
    }
}
