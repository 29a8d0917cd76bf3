// Stand-in for Play services' internal API options that the app's code names `b_2` (not served here).
package com.google.android.gms.common.api;

public class b_2 {
    public static b_2 q;
}
