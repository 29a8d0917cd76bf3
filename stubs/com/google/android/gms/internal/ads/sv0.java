// Stand-in for a Mobile Ads SDK internal executor (not served here).
package com.google.android.gms.internal.ads;

public class sv0 {
    public void execute(Runnable runnable) {}
}
