// Stand-in for Play services' app set parcel helper (decompiled name, not served here).
package com.google.android.gms.internal.appset;

public final class a_2 {
    public static int a;
}
