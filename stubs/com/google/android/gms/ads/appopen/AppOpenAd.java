// Stand-in for Google Mobile Ads' AppOpenAd (play-services-ads, not served here): a load completes with a
// test ad (gms.internal.ads.lc); loading and showing as in FullScreenAd.
package com.google.android.gms.ads.appopen;

import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.internal.ads.lc;

public abstract class AppOpenAd extends FullScreenAd {
    protected AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Ignores context and request, which the real load uses.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        complete(loadCallback, () -> new lc(adUnitId));
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
