// Stand-in for play-services-ads' internal class that the app's code names `mf` (no artifact has it): the SDK's flag table.
// X9 and ca are flags the SDK prefs listeners read. a(context) loads the flags (nothing to load here); Ka is the flag AdUtil.init reads to pick a
// background initialization thread, and it is off (see ads.loader.r_2).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class mf {
    public static final Object Ka = new Object();
    public static if_ X9;
    public static if_ ca;

    public static void a(Context context) {
    }
}
