/*
 * Tests AdUtil's ad flow under Robolectric. A position that may show loads an ad into the cache,
 * shows it once, and reports request, success, show and dismiss events to ApiStubServer. Some
 * positions are refused: one switched off, one allowed only while connected, and any position once
 * today's count is past the cap. A NativeView built in code shows a native ad's headline. A cached
 * ad that has aged past its limit is dropped rather than shown.
 */
package com.valtavo.ultra.ad

import androidx.appcompat.app.AppCompatActivity
import app.adcache.CachedAd
import com.valtavo.ultra.ad.AdUtil.AdType
import com.google.android.gms.ads.nativead.NativeAd
import com.valtavo.ultra.ad.model.CountModel
import com.valtavo.ultra.ad.view.NativeView
import com.valtavo.ultra.link.base.UltraApplication
import com.valtavo.ultra.stub.ApiStubServer
import counter.CountCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdUtilTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // awaitAdLoaders waits for the application's own AdUtil.init, so the three loaders exist
        // before any test reaches for them.
        awaitAdLoaders()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun allowedPositionLoadsCachesShowsAndReportsEvents() {
        val server = ApiStubServer.start(0)
        // Points the app's API base at the stub server, which was started on any free port by
        // passing 0.
        System.setProperty("ultra.api.base", server.baseUrl)
        try {
            assertTrue(AdUtil.canShow("error"))
            assertTrue(onMain { AdUtil.loadAd("error") })
            assertTrue(onMain { AdUtil.hasCacheAd("error") })
            assertTrue(onMain { AdUtil.show("error", activity) })
            assertFalse(onMain { AdUtil.hasCacheAd("error") })

            val wanted = listOf("request", "request_suc", "show", "dismiss")
            val statuses = { server.requests.filter { it.path == "/api/v2/admob/event" }.map { it.json } }
            // Events are sent in the background, so this idles until each wanted status has
            // appeared in at least one recorded request body.
            idleUntil { wanted.all { s -> statuses().any { it.contains("\"status\":\"$s\"") } } }
            assertTrue(statuses().all { it.contains("\"ad_loading_position\":\"error\"") })
        } finally {
            System.setProperty("ultra.api.base", "http://127.0.0.1:9")
            server.stop()
        }
    }

    @Test
    fun positionWithShowOffAndPositionPastTheCapAreRefused() {
        // With the VPN marked connected, nativeHome is still refused and connect is allowed; the
        // flag is cleared in finally so the rest of the test sees it disconnected.
        UltraApplication.isConnected = true
        try {
            assertFalse(AdUtil.canShow("nativeHome"))
            assertTrue(AdUtil.canShow("connect"))
        } finally {
            UltraApplication.isConnected = false
        }
        // Saving a count of 44 with today's time puts the daily total past the cap, so even error,
        // allowed in the first test, is refused.
        CountCache(RuntimeEnvironment.getApplication()).update(CountModel(System.currentTimeMillis(), 44))
        assertFalse(AdUtil.canShow("error"))
    }

    @Test
    fun nativeViewMadeInCodeShowsTheAd() {
        val view = NativeView(activity)
        view.setNativeAd(NativeAd("Headline", "Body", "Open", null, null, null, null))
        assertEquals("Headline", view.primaryView.text.toString())
    }

    @Test
    fun expiredCachedAdIsNotShown() {
        assertTrue(onMain { AdUtil.loadAd("error") })
        // Takes the freshly loaded ad from the interstitial loader's queue and puts it back with a
        // load time 91 minutes earlier, keeping its ad, load and adid.
        val queue = AdUtil.adsByType[AdType.interstitia]!!.cache.cache.getValue("")
        val fresh = queue.poll()!!
        queue.add(CachedAd(System.currentTimeMillis() - 91 * 60_000L, fresh.ad, fresh.load, fresh.adid))

        assertFalse(onMain { AdUtil.hasCacheAd("error") })
        assertFalse(onMain { AdUtil.show("error", activity) })
        // The aged ad must be removed from the queue, not just skipped over.
        assertEquals(0, queue.size)
    }
}
