package com.valtavo.ultra.ad.load

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.valtavo.ultra.link.base.AdBridge
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Bridges the load callback to a suspended loadAd: exactly one of c or e resumes p, after logging
 * request_err or request_suc.
 */
class AdmobInterstitialLoadCallback(private val adLoad: AdmobLoader,
                                    private val tag: String, private val uuid: String, private val placement: String,
                                    private val p: Continuation<Any?>
): InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        (adLoad.adInterface as AdBridge).logAdEvent(adLoad.adType.str,  tag, tag, "request_err", uuid, placement)
        // The error's c field is cast to String for the exception message.
        p.resumeWithException(RuntimeException(loadAdError.message))
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        (adLoad.adInterface as AdBridge).logAdEvent(adLoad.adType.str, tag, tag, "request_suc", uuid, placement)
        p.resume(ad)
    }

}
