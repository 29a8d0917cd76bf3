// Stand-in for Play services' app set parcel helper that the app's code names `a_2` (not served here).
package com.google.android.gms.internal.appset;

public final class a_2 {
    public static int a;
}
