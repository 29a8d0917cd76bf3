// Stand-in for Google Mobile Ads' AdRequest (play-services-ads, not served here): a request carries
// nothing; every load made with one completes with a test ad, without network.
package com.google.android.gms.ads;

public class AdRequest {
    /** For tests only: the next load of any ad type reports a no-fill LoadAdError instead of an ad. */
    public static boolean failNextLoad = false;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
