// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (play-services-ads, not served
// here): told when the ads SDK setup (ads.loader.d2_2) has finished.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
