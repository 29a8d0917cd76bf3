// Stand-in for Google Mobile Ads' InterstitialAd (play-services-ads, not served here): a load completes
// with a test ad; loading and showing as in FullScreenAd.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Ignores context and request; real loads use them.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        complete(loadCallback, () -> new InterstitialAd(adUnitId));
    }
}
