// Stand-in for Play services' connection-failed listener that the app's code names `g_2` (not served here).
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public interface g_2 {
    void onConnectionFailed(ConnectionResult result);
}
