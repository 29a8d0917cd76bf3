// Stand-in for Play services' app set client builder that the app's code names `f_2` (not served here).
package com.google.android.gms.internal.appset;

public class f_2 {
    public f_2(int kind) {}
}
