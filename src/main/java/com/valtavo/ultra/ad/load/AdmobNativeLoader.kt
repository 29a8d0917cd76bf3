/*
 * Loads AdMob native ads and hands cached ones to a hosting activity for display. loadAd logs
 * "request", builds an AdLoader with default native options and suspends; the forNativeAd handler
 * resumes with the NativeAd and logs "request_suc", while AdmobNativeCallback resumes with an
 * exception on failure and logs later show, click and dismiss events. showCachedAd renders only
 * inside an AdmobNativeLoad.NativeActivity.
 */
package com.valtavo.ultra.ad.load

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.adcache.AdCache
import app.adcache.CachedAd
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.valtavo.ultra.ad.AdUtil
import com.valtavo.ultra.ad.AdInterface
import com.valtavo.ultra.link.base.AdBridge
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdmobNativeLoader(
    context: Context, adType: AdUtil.AdType, adInterface: AdInterface, cache: AdCache, name: String
) : AdLoad(context, adType, adInterface, cache, name) {

    override suspend fun loadAd(adKey: String, id: String, slInfo: String): Any? {
        (adInterface as AdBridge).logAdEvent(
            adType.getStr(), adKey, adKey, "request", id, slInfo)
        // One continuation serves two resume paths: the success handler below and the failure path
        // in AdmobNativeCallback.
        return suspendCoroutine { cont ->
            AdLoader.Builder(context, id).forNativeAd { nativeAd ->
                (adInterface as AdBridge).logAdEvent(
                    adType.getStr(), adKey, adKey, "request_suc", id, slInfo)
                cont.resume(nativeAd)
            }.withAdListener(
                AdmobNativeCallback(
                    this@AdmobNativeLoader, adKey, id, slInfo, cont
                )
            ).withNativeAdOptions(NativeAdOptions.Builder()
                // Methods in the NativeAdOptions.Builder class can be
                // used here to specify individual options settings.
                .build()).build().loadAd(
                AdRequest.Builder().build()
            )
        }
    }

    override suspend fun showCachedAd(adKey: String, adRequest: CachedAd, activity: AppCompatActivity): Boolean {
        (adRequest.ad as NativeAd).setOnPaidEventListener {

        }
        // Any activity other than a NativeActivity cannot host the ad, so the call returns false
        // without rendering anything.
        if (activity !is AdmobNativeLoad.NativeActivity) return false
        // Rendering is switched to the main thread because the caller may be on any dispatcher;
        // the call builds a ShowNativeAd and invokes it right away.
        withContext(Dispatchers.Main) {
            AdmobNativeLoad.ShowNativeAd(activity, adRequest)()
        }
        return true
    }

}
