/*
 * Holds one cached ad with its load timestamp and two string labels, and compares instances by
 * value over all four fields.
 */
package app.adcache

class CachedAd(
    val loadTime: Long,
    val ad: Any?,
    val load: String,
    val adid: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CachedAd) return false

        if (ad != other.ad) return false
        if (loadTime != other.loadTime) return false
        if (load != other.load) return false
        if (adid != other.adid) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in a fixed order with multiplier 31; a null ad contributes 0, which
        // matches equals treating two null ads as equal.
        var result = ad?.hashCode() ?: 0
        result = 31 * result + loadTime.hashCode()
        result = 31 * result + load.hashCode()
        result = 31 * result + adid.hashCode()
        return result
    }

    override fun toString(): String {
        return "CacheBean(ad=$ad, loadTime=$loadTime, load=$load, adid=$adid)"
    }

}
