package com.valtavo.ultra.ad.load

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.valtavo.ultra.link.base.AdBridge
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Bridges the load callback to a suspended loadAd: exactly one of onAdFailedToLoad or onAdLoaded
 * resumes the continuation, after logging request_err or request_suc.
 */
class AdmobInterstitialLoadCallback(private val adLoad: AdmobLoader,
                                    private val tag: String, private val adUnitId: String, private val adSlot: String,
                                    private val continuation: Continuation<Any?>
): InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        (adLoad.adInterface as AdBridge).logAdEvent(adLoad.adType.str,  tag, tag, "request_err", adUnitId, adSlot)
        // The error's message becomes the exception message.
        continuation.resumeWithException(RuntimeException(loadAdError.message))
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        (adLoad.adInterface as AdBridge).logAdEvent(adLoad.adType.str, tag, tag, "request_suc", adUnitId, adSlot)
        continuation.resume(ad)
    }

}
