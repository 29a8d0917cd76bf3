// Stand-in for Google Mobile Ads' NativeAd (play-services-ads, not served here): carries plain text
// assets; the test ad that AdLoader hands out has a headline, a body and a call to action.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.OnPaidEventListener;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final String advertiser;
    private final String store;
    private final Double starRating;
    private final Image icon;

    public NativeAd(String headline, String body, String callToAction, String advertiser, String store,
                    Double starRating, Image icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.store = store;
        this.starRating = starRating;
        this.icon = icon;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getStore() {
        return store;
    }

    public Double getStarRating() {
        return starRating;
    }

    public Image getIcon() {
        return icon;
    }

    /**
     * The listener is ignored here; the real NativeAd reports paid-event values to it.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    /**
     * Does nothing here, while the real destroy releases the ad's resources.
     */
    public void destroy() {
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
