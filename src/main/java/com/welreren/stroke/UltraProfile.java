package com.welreren.stroke;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashSet;

/**
 * One VPN profile: the remote and keys read from an OpenVPN config by ConfigParser, plus what
 * UltraVpnApi sets on it (name, credentials, the app filter and the routes left out).
 */
public class UltraProfile {

    public String mName;
    public String mProfileCreator;
    public String mUsername;
    public String mPassword;

    public String mServerName;
    /**
     * These defaults hold when the config names no port or protocol.
     */
    public int mServerPort = 1194;
    public boolean mUseUdp = true;

    // The inline <ca>, <cert>, <key> and <tls-crypt> blocks.
    public String mCa;
    public String mCert;
    public String mKey;
    public String mTlsCrypt;
    public String mAuth;
    public String mRemoteCertTls;
    public int mVerb = 1;

    /** Newline-separated IPv4 CIDRs kept out of the tunnel when mUseDefaultRoute is false. */
    public String mExcludedRoutes;
    /**
     * While true, all IPv4 traffic goes through the tunnel and mExcludedRoutes is ignored.
     */
    public boolean mUseDefaultRoute = true;

    /** With mAllowedAppsVpnAreDisallowed the packages are kept out, else only they use the VPN. */
    public boolean mAllowedAppsVpnAreDisallowed;
    /**
     * An empty set means no filter, so every app uses the VPN.
     */
    public HashSet<String> mAllowedAppsVpn = new HashSet<>();

    /**
     * Returns R.string.no_error_found, or the id of the text naming what the profile lacks.
     */
    public int checkProfile(Context context) {
        // Checked in order, and only the first gap is reported. tls-crypt and credentials are not
        // checked.
        if (TextUtils.isEmpty(mCa)) {
            return R.string.no_ca_cert_selected;
        }
        if (TextUtils.isEmpty(mCert) || TextUtils.isEmpty(mKey)) {
            return R.string.missing_certificates;
        }
        return R.string.no_error_found;
    }
}
