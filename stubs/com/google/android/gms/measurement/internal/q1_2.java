// Stand-in for a Firebase Analytics internal task (decompiled name, not served here).
package com.google.android.gms.measurement.internal;

public class q1_2 {
    public void k() {}
}
