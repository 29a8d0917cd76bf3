// Stand-in for a Mobile Ads SDK internal listener interface (not served here).
package com.google.android.gms.internal.ads;

public interface p00 {
    void U();
}
