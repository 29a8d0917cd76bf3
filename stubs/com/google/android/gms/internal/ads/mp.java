// Stand-in for a Mobile Ads SDK internal remote listener (not served here).
package com.google.android.gms.internal.ads;

public class mp {
    public void v(int code) {}
}
