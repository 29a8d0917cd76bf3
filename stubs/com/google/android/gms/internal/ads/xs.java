// Stand-in for a Mobile Ads SDK internal listener event (not served here).
package com.google.android.gms.internal.ads;

public class xs {
    public xs(int kind) {}
}
