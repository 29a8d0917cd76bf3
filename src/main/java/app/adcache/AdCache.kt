/*
 * Keeps loaded ads in per-tag first-in, first-out queues, each entry stamped with the time it was
 * added. hasAvailableAd drops entries past the age limit before reporting whether the tag still
 * has any ads.
 */
package app.adcache

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.lc
import java.util.ArrayDeque
import java.util.HashMap

class AdCache {

    @JvmField
    val cache = HashMap<String, ArrayDeque<CachedAd>>()

    fun addToCache(load: String, ad: Any, tag: String, id: String) {
        if (ad == null) {
            return
        }

        // The tag's queue is created on first use, so later ads for the same tag line up behind
        // earlier ones.
        val queue = cache.getOrPut(tag) { ArrayDeque() }

        queue.add(CachedAd(System.currentTimeMillis(), ad, load, id))

        if (ad is NativeAd || ad is InterstitialAd || ad is lc) {
        }

        "add cache size:$cache"
    }

    fun hasAvailableAd(tag: String): Boolean {
        // Checking an unknown tag stores an empty queue for it, so a check alone adds a key to
        // cache.
        val queue = cache.getOrPut(tag) { ArrayDeque() }

        // Cached ads expire after 90 minutes
        val valid = queue.filter { bean ->
            System.currentTimeMillis() - bean.loadTime < 54E5
        }
        // Clearing and refilling keeps the same deque instance, so any reference to it taken from
        // the public cache map sees the pruned contents.
        queue.clear()
        queue.addAll(valid)

        cache[tag] = queue
        return queue.isNotEmpty()
    }
}
