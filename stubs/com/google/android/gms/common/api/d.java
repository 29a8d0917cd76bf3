// Stand-in for Play services' internal API settings (decompiled name, not served here).
package com.google.android.gms.common.api;

public class d {
    public static d b;
}
