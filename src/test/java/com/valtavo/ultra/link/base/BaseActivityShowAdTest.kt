package com.valtavo.ultra.link.base

import com.google.android.gms.ads.AdRequest
import com.valtavo.ultra.ad.awaitAdLoaders
import com.valtavo.ultra.ad.idleUntil
import com.valtavo.ultra.link.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseActivityShowAdTest {
    class Screen : BaseActivity() {
        override fun getLayoutId(): Int = R.layout.activity_launch
        override fun initView() {}
        override fun getData() {}
        override fun setListener() {}
    }

    private fun showAdResults(failLoad: Boolean): List<Boolean> {
        awaitAdLoaders()
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        AdRequest.failNextLoad = failLoad
        val results = mutableListOf<Boolean>()
        screen.showAd("error", cacheAfter = false) { results += it }
        idleUntil { results.isNotEmpty() }
        // nothing more arrives once the flow went on
        val end = System.currentTimeMillis() + 500
        idleUntil { System.currentTimeMillis() > end }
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
}
