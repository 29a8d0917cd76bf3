// Stand-in for Play services' internal API client that the app's code names `c` (not served here).
package com.google.android.gms.common.api;

public class c {
    public void d(String reason) {}
}
