// Stand-in for Play services' Api descriptor that the app's code names `m4_2` (not served here).
package com.google.android.gms.internal.measurement;

public class m4_2 {
    public m4_2(String name, Object builder, Object key) {}
}
