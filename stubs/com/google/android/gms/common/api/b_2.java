// Stand-in for Play services' internal API options (decompiled name, not served here).
package com.google.android.gms.common.api;

public class b_2 {
    public static b_2 q;
}
