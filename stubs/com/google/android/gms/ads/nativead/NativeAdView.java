// Stand-in for Google Mobile Ads' NativeAdView (play-services-ads, not served here): a FrameLayout
// usable from an XML layout. The real view registers the asset views for impression and click
// tracking; test ads track nothing, so the registrations are accepted and ignored.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdvertiserView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setHeadlineView(View view) {
    }

    public void setMediaView(MediaView view) {
    }

    public void setStarRatingView(View view) {
    }

    public void setStoreView(View view) {
    }

    /**
     * Ignored here; the real view binds the ad for tracking.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
