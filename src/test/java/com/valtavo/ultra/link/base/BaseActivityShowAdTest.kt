/*
 * Tests BaseActivity.showAd on a bare screen subclass. Its callback must run exactly once: true
 * after an ad shows, and false when loading fails. An ad cached later, while the delay is still
 * being waited out, must not trigger a second call. A loading dialog must be gone once no ad
 * arrived in time.
 */
package com.valtavo.ultra.link.base

import android.os.SystemClock
import com.google.android.gms.ads.AdRequest
import com.valtavo.ultra.ad.AdUtil
import com.valtavo.ultra.ad.AdUtil.AdType
import com.valtavo.ultra.ad.awaitAdLoaders
import com.valtavo.ultra.ad.idleUntil
import com.valtavo.ultra.ad.onMain
import com.valtavo.ultra.link.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BaseActivityShowAdTest {
    /**
     * A minimal BaseActivity on the launch layout with empty hooks, so only showAd's own behaviour
     * is exercised.
     */
    class Screen : BaseActivity() {
        override fun getLayoutId(): Int = R.layout.activity_launch
        override fun initView() {}
        override fun getData() {}
        override fun setListener() {}
    }

    /**
     * Collects every value passed to showAd's callback. After the first value, it keeps idling for
     * at least 500 ms of real time and until the looper clock is 500 ms past the delay, so a late
     * second call would still be caught. For example, timeDelay 1500 keeps idling until 2000 ms of
     * looper time have passed since the call.
     */
    private fun showAdResults(failLoad: Boolean, timeDelay: Long = 0L, showDialog: Boolean = false, meanwhile: () -> Unit = {}): List<Boolean> {
        awaitAdLoaders()
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        // Set before showAd, so the load that showAd starts is the one that sees it.
        AdRequest.failNextLoad = failLoad
        val results = mutableListOf<Boolean>()
        val clockEnd = SystemClock.uptimeMillis() + timeDelay + 500
        screen.showAd("error", timeDelay, showDialog, cacheAfter = false) { results += it }
        meanwhile()
        idleUntil(12_000) { results.isNotEmpty() }
        // nothing more arrives once the flow went on
        val end = System.currentTimeMillis() + 500
        idleUntil { System.currentTimeMillis() > end && SystemClock.uptimeMillis() > clockEnd }
        return results
    }

    @Test
    fun showAdCallsNextOnceWithTrueWhenAnAdWasShown() {
        assertEquals(listOf(true), showAdResults(failLoad = false))
    }

    @Test
    fun showAdCallsNextOnceWithFalseWhenNoAdCouldBeLoaded() {
        assertEquals(listOf(false), showAdResults(failLoad = true))
    }

    @Test
    fun anAdCachedWhileAFailedLoadIsWaitedOutDoesNotCallNextAgain() {
        val interstitial = { AdUtil.adsByType[AdType.interstitia]!! }
        assertEquals(listOf(false), showAdResults(failLoad = true, timeDelay = 1500) {
            // Waits until the failing request is over, then caches a real ad while showAd is still
            // inside its 1500 ms delay.
            idleUntil { !AdRequest.failNextLoad && !interstitial().requesting }
            assertTrue(onMain { AdUtil.loadAd("error") })
        })
    }

    @Test
    fun loadingDialogGoesWhenNoAdArrivesInTime() {
        awaitAdLoaders()
        // a request already in flight that never answers
        AdUtil.adsByType[AdType.interstitia]!!.requesting = true
        assertEquals(listOf(false), showAdResults(failLoad = false, showDialog = true))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
