package com.welreren.stroke.core;

import android.content.Context;

import com.welreren.stroke.UltraProfile;

/**
 * Holds the profile UltraVpnApi built last; UltraVPNService starts it.
 */
public class UltraProfileManager {

    /**
     * volatile, so the service thread sees a profile set on another thread. Each set replaces the
     * last.
     */
    private static volatile UltraProfile tmpProfile;

    public static void setTemporaryProfile(Context context, UltraProfile profile) {
        tmpProfile = profile;
    }

    public static UltraProfile getTemporaryProfile() {
        return tmpProfile;
    }
}
