// Stand-in for play-services-ads' internal class that the app's code names `lc` (no artifact has it): the concrete app open
// ad that AppOpenAd.load hands back; the ad cache only checks an ad's type against it.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class lc extends AppOpenAd {
    public lc(String adUnitId) {
        super(adUnitId);
    }
}
