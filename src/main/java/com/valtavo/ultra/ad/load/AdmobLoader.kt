/*
 * Loads and shows full-screen AdMob ads, interstitial when format is 0 and app open otherwise, by
 * turning the SDK's callback APIs into suspending calls. loadAd logs a "request" event, then
 * suspends after handing its continuation to the matching load callback. showCachedAd casts the
 * cached ad to the same type, attaches an AdmobInterstitialCallback and suspends until it resumes
 * with true on dismissal or false on a show failure. Showing uses the same format check as
 * loading, so a cached ad loaded by a loader with another format fails the cast.
 */
package com.valtavo.ultra.ad.load

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.adcache.AdCache
import app.adcache.CachedAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.valtavo.ultra.ad.AdUtil
import com.valtavo.ultra.ad.AdInterface
import com.valtavo.ultra.link.base.AdBridge
import kotlin.coroutines.suspendCoroutine

// format: 0 loads interstitial ads, any other value loads app open ads
class AdmobLoader(
        context: Context, adType: AdUtil.AdType, adInterface: AdInterface, cache: AdCache, name: String, private val format: Int
) : AdLoad(context, adType, adInterface, cache, name) {

    override suspend fun loadAd(adKey: String, id: String, slInfo: String): Any? {
        if (format == 0) {
            (adInterface as AdBridge).logAdEvent(
                    adType.getStr(), adKey, adKey, "request", id, slInfo)
            // The coroutine stays suspended until AdmobInterstitialLoadCallback resumes this
            // continuation.
            return suspendCoroutine { cont ->
                InterstitialAd.load(context, id,
                        AdRequest.Builder().build(), AdmobInterstitialLoadCallback(
                    this@AdmobLoader, adKey, id, slInfo, cont))
            }
        } else {
            (adInterface as AdBridge).logAdEvent(
                    adType.getStr(), adKey, adKey, "request", id, slInfo)
            return suspendCoroutine { cont ->
                AppOpenAd.load(context, id, AdRequest.Builder().build(), AdmobOpenCallback(this@AdmobLoader, adKey, id, slInfo, cont))
            }
        }
    }

    override suspend fun showCachedAd(adKey: String, adRequest: CachedAd, activity: AppCompatActivity): Boolean {
        if (format == 0) {
            val ad = adRequest.ad as InterstitialAd
            ad.setOnPaidEventListener {

            }
            // The content callback is attached before show so that the show, click and dismiss
            // events reach it; the call returns only when the ad closes or fails to show.
            return suspendCoroutine { cont ->
                ad.fullScreenContentCallback =
                    AdmobInterstitialCallback(adKey, this@AdmobLoader, adRequest, cont)
                ad.show(activity)
            }
        } else {
            val ad = adRequest.ad as AppOpenAd
            ad.setOnPaidEventListener {

            }
            return suspendCoroutine { cont ->
                ad.fullScreenContentCallback =
                    AdmobInterstitialCallback(this@AdmobLoader, adRequest, adKey, cont)
                ad.show(activity)
            }
        }
    }
}
