// Stand-in for Play services' connection-failed listener (decompiled name, not served here).
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public interface g_2 {
    void onConnectionFailed(ConnectionResult result);
}
