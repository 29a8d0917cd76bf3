package com.welreren.stroke;

import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import com.valtavo.ultra.link.data.HomeStatus;
import com.welreren.stroke.core.UltraVPNService;
import com.welreren.stroke.vpn.Ultra_OpenVPNClient;
import com.welreren.stroke.vpn.Ultra_ProvideCreds;

import java.io.IOException;

/**
 * One tunnel session of UltraVPNService: VpnThreadTask runs its start (connect, open the tun),
 * its stop and its end (report the disconnect) in order on the service's executor. Not a
 * java.lang.Thread.
 */
public class UltraVPNThread {
    private static final String TAG = "UltraVPNThread";

    private final UltraVPNService service;
    private final UltraProfile profile;
    private final Ultra_OpenVPNClient client = new Ultra_OpenVPNClient();
    /**
     * Written by start and stop, which both run on the service's single executor thread.
     */
    private ParcelFileDescriptor tun;

    /** Set when a new tunnel takes this one's place: its end is then not reported. */
    public volatile boolean replaceConnection;

    public UltraVPNThread(UltraVPNService service, UltraProfile profile) {
        this.service = service;
        this.profile = profile;
    }

    /** Connects to the profile's remote and opens the tun on the address the server gives. */
    public static void runStartAction(UltraVPNThread thread) {
        UltraProfile profile = thread.profile;
        // Credentials reach the client before connect, and only when a username is set. The
        // password may be null.
        if (!TextUtils.isEmpty(profile.mUsername)) {
            Ultra_ProvideCreds creds = new Ultra_ProvideCreds();
            creds.setUsername(profile.mUsername);
            creds.setPassword(profile.mPassword);
            thread.client.provide_creds(creds);
            creds.delete();
        }
        // A null address means the connect failed, and no tun is opened.
        String tunAddress = thread.client.connect(profile.mServerName, profile.mServerPort, profile.mUseUdp);
        // openTun also returns null on failure, so both paths post the failed status.
        thread.tun = tunAddress == null ? null : thread.service.openTun(profile, tunAddress);
        UltraVPNService.postStatus(thread.tun != null ? HomeStatus.VPN_GENERATE_CONFIG_SUCCESS : HomeStatus.VPN_GENERATE_CONFIG_FAILED);
    }

    /** Ends the session and closes the tun. */
    public void stop() {
        // The client stops before its tun is closed.
        client.stop();
        if (tun != null) {
            try {
                tun.close();
            } catch (IOException e) {
                Log.w(TAG, "close tun", e);
            }
            // Cleared so that a second stop does not close it again.
            tun = null;
        }
    }

    /** Runs after stop: reports the disconnect unless another tunnel replaces this one. */
    public static void runDefaultAction(UltraVPNThread thread) {
        // stopVPN sets this before queueing the task, so the value it wrote is seen here.
        if (!thread.replaceConnection) {
            UltraVPNService.postStatus(HomeStatus.VPN_DISCONNECTED);
        }
    }
}
