// Stand-in for a Mobile Ads SDK internal overlay task (not served here).
package com.google.android.gms.ads.internal.overlay;

public class d {
    public void n() {}
}
