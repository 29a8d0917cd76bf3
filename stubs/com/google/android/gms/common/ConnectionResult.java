// Stand-in for Play services' ConnectionResult (not served here).
package com.google.android.gms.common;

public class ConnectionResult {
    /**
     * The code is dropped; the real result keeps it.
     */
    public ConnectionResult(int statusCode) {}
}
