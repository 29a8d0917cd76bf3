/*
 * Loads ads into a per-country cache and serves them back out. requestAd calls the subclass's
 * loadAd and stores any non-null result under the country the bridge reports. showAd takes the
 * next queued ad for that country and passes it to the subclass's showCachedAd. Subclasses supply
 * only loading and display, and the requesting flag marks a load in flight.
 */
package com.valtavo.ultra.ad.load

import app.adcache.AdCache
import app.adcache.CachedAd
import android.content.Context
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.lc
import com.valtavo.ultra.ad.AdInterface
import com.valtavo.ultra.ad.AdUtil.AdType
import com.valtavo.ultra.link.base.AdBridge
import java.security.MessageDigest
import java.util.ArrayDeque

abstract class AdLoad(val context: Context, val adType: AdType, val adInterface: AdInterface, val cache: AdCache, val uuid: String) {
    /**
     * Set to true when requestAd starts and reset to false on every return path, including both
     * failure catches.
     */
    var requesting: Boolean = false
    suspend fun getCacheAd(placement: String): CachedAd? {
        val country = (adInterface as AdBridge).getCountryCode()
        // Returns null early when the cache has nothing for this country. Otherwise it creates an
        // empty queue for the country if none exists and removes the head, so ads leave in FIFO
        // order.
        if(!cache.hasAvailableAd(country)) return null
        val queue = cache.cache.getOrPut(country) { ArrayDeque() }
        return if(queue.isEmpty()) null else {
            val cachedAd = queue.poll()
            // the ad type is only inspected here, no type needs extra handling
            when(cachedAd?.ad) {
                is InterstitialAd -> {}
                is NativeAd -> {}
                is lc -> {}
            }
            cachedAd
        }
    }

    suspend fun hasCache(): Boolean {
        val country = (adInterface as AdBridge).getCountryCode()
        return cache.hasAvailableAd(country)
    }

    suspend fun requestAd(tag: String, placement: String): Boolean {
        requesting = true
        // The key joins the nanosecond clock with this loader's uuid. Its MD5 digest, encoded in
        // Base64, becomes the id given to loadAd and stored with the cached ad.
        val adKey = System.nanoTime().toString()+"-"+uuid
        val adID = MessageDigest.getInstance("MD5").digest(adKey.toByteArray()).let {
            Base64.encodeToString(it,Base64.DEFAULT)
        }
        val ad: Any? = try {
            loadAd(tag, placement, adID)
        } catch (_: Exception) {
            requesting = false
            return false
        }
        if(ad == null) return false.apply { requesting = false }
        try {
            val country = (adInterface as AdBridge).getCountryCode()
            cache.addToCache(tag, ad, country, adID)
        } catch (_: Exception) {
            requesting = false
            return false
        }
        requesting = false
        return true
    }

    abstract suspend fun loadAd(tag: String, placement: String, adKey: String): Any?
    abstract suspend fun showCachedAd(tag: String, ad: CachedAd, activity: AppCompatActivity): Boolean
    suspend fun showAd(tag: String, activity: AppCompatActivity): Boolean {
        val ad: CachedAd = getCacheAd(tag) ?: return false
        return showCachedAd(tag, ad, activity)
    }
}
