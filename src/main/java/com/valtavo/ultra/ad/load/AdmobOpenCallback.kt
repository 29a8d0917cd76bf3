/*
 * Receives the result of an app open ad load started by AdmobLoader. It logs "request_suc" or
 * "request_err" and resumes the loader's suspended continuation with either the loaded AppOpenAd
 * or an exception.
 */
package com.valtavo.ultra.ad.load

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.valtavo.ultra.link.base.AdBridge
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AdmobOpenCallback(
    private val loader: AdmobLoader,
    private val adKey: String,
    private val adUnitId: String,
    private val adSlot: String,
    private val continuation: Continuation<Any?>
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        (loader.adInterface as AdBridge).logAdEvent(
            loader.adType.getStr(), adKey, adKey, "request_suc", adUnitId, adSlot)
        continuation.resume(ad)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        (loader.adInterface as AdBridge).logAdEvent(
            loader.adType.getStr(), adKey, adKey, "request_err", adUnitId, adSlot)
        // The suspended loadAd throws this RuntimeException with the SDK's message instead of
        // returning an ad.
        continuation.resumeWithException(RuntimeException(loadAdError.message))
    }

}
