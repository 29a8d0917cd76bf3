package com.welreren.stroke.core;

import android.content.Context;
import android.content.Intent;

import com.welreren.stroke.UltraProfile;

/**
 * Starts UltraVPNService on the temporary profile.
 */
public class UltraLaunch {

    /**
     * With replaceRunningVpn a running tunnel is stopped for this one; without it a start request
     * while a tunnel runs is ignored.
     */
    public static void startOpenVpn(UltraProfile profile, Context context, String startReason, boolean replaceRunningVpn) {
        // Only the profile's name travels in the intent. The service starts UltraProfileManager's
        // temporary profile, so set that first.
        Intent intent = new Intent(context, UltraVPNService.class);
        intent.putExtra(UltraVPNService.EXTRA_PROFILE_NAME, profile.mName);
        intent.putExtra(UltraVPNService.EXTRA_START_REASON, startReason);
        intent.putExtra(UltraVPNService.EXTRA_REPLACE_RUNNING_VPN, replaceRunningVpn);
        context.startService(intent);
    }
}
