// Stand-in for Play services' app set client builder (decompiled name, not served here).
package com.google.android.gms.internal.appset;

public class f_2 {
    public f_2(int kind) {}
}
