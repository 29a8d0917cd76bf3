// Stand-in for a Mobile Ads SDK internal base (not served here).
package com.google.android.gms.internal.ads;

public class m51 {
    public m51(o51 base) {}
}
