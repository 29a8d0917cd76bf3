// Stand-in for Play services' internal API client (decompiled name, not served here).
package com.google.android.gms.common.api;

public class c {
    public void d(String reason) {}
}
