// Stand-in for Play services' internal API settings that the app's code names `d` (not served here).
package com.google.android.gms.common.api;

public class d {
    public static d b;
}
