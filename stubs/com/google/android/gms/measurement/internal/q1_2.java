// Stand-in for a Firebase Analytics internal task that the app's code names `q1_2` (not served here).
package com.google.android.gms.measurement.internal;

public class q1_2 {
    public void k() {}
}
