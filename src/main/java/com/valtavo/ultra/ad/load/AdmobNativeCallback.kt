/*
 * Listens to a native ad request started by AdmobNativeLoader and logs the show, click and dismiss
 * events under the loader's ad type. It only resumes the loader's continuation on failure; success
 * is resumed by the forNativeAd handler in AdmobNativeLoader, which shares the same continuation.
 */
package com.valtavo.ultra.ad.load

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.valtavo.ultra.link.base.AdBridge
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class AdmobNativeCallback(
    private val loader: AdmobNativeLoader,
    private val adKey: String,
    private val adUnitId: String,
    private val adSlot: String,
    private val continuation: Continuation<Any?>
) : AdListener() {

    override fun onAdOpened() {
        (loader.adInterface as AdBridge).logAdEvent(
                loader.adType.getStr(), adKey, adKey, "show", adUnitId, adSlot)
    }

    override fun onAdClicked() {
        (loader.adInterface as AdBridge).logAdEvent(
                loader.adType.getStr(), adKey, adKey, "click", adUnitId, adSlot)
    }

    override fun onAdClosed() {
        (loader.adInterface as AdBridge).logAdEvent(
                loader.adType.getStr(), adKey, adKey, "dismiss", adUnitId, adSlot)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        (loader.adInterface as AdBridge).logAdEvent(
                loader.adType.getStr(), adKey, adKey, "request_err", adUnitId, adSlot)
        // Resuming with an exception makes the suspended loadAd throw a RuntimeException with the
        // SDK's error message instead of returning a value.
        continuation.resumeWithException(RuntimeException(loadAdError.message))
    }

}
