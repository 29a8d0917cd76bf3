package com.valtavo.ultra.ad.load

import app.adcache.CachedAd
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.valtavo.ultra.link.base.AdBridge
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// format: 0 for an interstitial ad, 1 for an app open ad
class AdmobInterstitialCallback private constructor(private val format: Int, private val loader: AdmobLoader, private val adRequest: CachedAd, private val adKey: String, private val continuation: Continuation<Boolean>) :
        FullScreenContentCallback() {

    /**
     * Constructor picked by argument order: loader first means an app open ad (format = 1), adKey
     * first means an interstitial (format = 0).
     */
    constructor(loader: AdmobLoader, adRequest: CachedAd, adKey: String,
                continuation: Continuation<Boolean>) : this(1, loader, adRequest, adKey, continuation)

    constructor(adKey: String, loader: AdmobLoader, adRequest: CachedAd,
                continuation: Continuation<Boolean>) : this(0, loader, adRequest, adKey, continuation)

    /**
     * Read once at construction, so adRequest.ad must already match format; a mismatched ad fails
     * here with a cast exception rather than at show time.
     */
    private val id = if(format == 0) (adRequest.ad as InterstitialAd).adUnitId else (adRequest.ad as AppOpenAd).adUnitId
    override fun onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        (loader.adInterface as AdBridge).logAdEvent(
            loader.adType.getStr(), adRequest.load, adKey, "dismiss", id, adRequest.adid)
        // Resumes the suspended show call with true; dismiss and show failure are the only
        // callbacks that resume, so a second resume on the same continuation would throw.
        continuation.resume(true)
    }

    override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
        // Called when fullscreen content failed to show.
        if (format == 1)
            (loader.adInterface as AdBridge).logAdEvent(
                loader.adType.getStr(), adRequest.load, adKey, "show_err", id, adRequest.adid)
        else
            (loader.adInterface as AdBridge).logAdEvent(
                loader.adType.getStr(), adRequest.load, adKey, "show_err", id, adRequest.adid)
        // A failed show ends the wait with false instead of an exception, so callers can move on
        // without catching.
        continuation.resume(false)
    }

    override fun onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        if (format == 1)
            (loader.adInterface as AdBridge).logAdEvent(
                loader.adType.getStr(), adRequest.load, adKey, "show", id, adRequest.adid)
        else
            (loader.adInterface as AdBridge).logAdEvent(
                loader.adType.getStr(), adRequest.load, adKey, "show", id, adRequest.adid)
    }

    override fun onAdClicked() {
        // Both branches log the same event; format only decides which ad type the id was read from.
        if (format == 1)
            (loader.adInterface as AdBridge).logAdEvent(
                loader.adType.getStr(), adRequest.load, adKey, "click", id, adRequest.adid)
        else
            (loader.adInterface as AdBridge).logAdEvent(
                loader.adType.getStr(), adRequest.load, adKey, "click", id, adRequest.adid)
    }
}
