/*
 * Tests that AdConfigLoader copies remote config values into AppConstants: the ad request timeout
 * and two JSON maps from position name to PositionModel. Unparseable values must leave the earlier
 * settings in place. Values are fed in through the remote config instance's test values. Each
 * test's changes to both places are undone afterwards.
 */
package com.valtavo.ultra.link.base

import com.google.android.gms.tasks.CompletedTask
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valtavo.ultra.ad.AdUtil.AdType
import com.valtavo.ultra.ad.idleUntil
import com.valtavo.ultra.ad.model.PositionModel
import com.valtavo.ultra.link.util.JsonUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdConfigLoaderTest {
    private val rc = FirebaseRemoteConfig.getInstance()
    /**
     * The maps held before any test ran, kept so they can be restored and compared by identity.
     */
    private val aps = AppConstants.apsPositions
    private val conAds = AppConstants.conAdsPositions

    @After
    fun restore() {
        // the stand-in and AppConstants are process-wide: put back what other tests expect
        AppConstants.adRequestTimeout = 18888
        AppConstants.apsPositions = aps
        AppConstants.conAdsPositions = conAds
        rc.setTestValue("adRequestTimeout", 18888)
        rc.setTestValue("aps", JsonUtils.toJson(aps))
        rc.setTestValue("conAps", JsonUtils.toJson(conAds))
    }

    @Test
    fun remoteValuesSetTimeoutAndPositionMaps() {
        rc.setTestValue("adRequestTimeout", 5000)
        rc.setTestValue("aps", """{"error":{"show":false,"id":"unit-a","type":"interstitia"}}""")
        rc.setTestValue("conAps", """{"nativeHome":{"show":true,"id":"unit-n","type":"native_"}}""")
        // Drives the completion callback directly with an already finished task; the values may
        // not be applied when onComplete returns, so the test idles until the new timeout shows
        // up.
        RemoteConfigCallback<Void>(rc, AdConfigLoader(), 0).onComplete(CompletedTask(null))
        idleUntil { AppConstants.adRequestTimeout == 5000L }

        assertEquals(mapOf("error" to PositionModel(false, "unit-a", AdType.interstitia)), AppConstants.apsPositions)
        assertEquals(mapOf("nativeHome" to PositionModel(true, "unit-n", AdType.native_)), AppConstants.conAdsPositions)
    }

    @Test
    fun malformedValuesKeepThePreviousSettings() {
        rc.setTestValue("adRequestTimeout", "soon")
        rc.setTestValue("aps", "{bad")
        rc.setTestValue("conAps", "[1,")
        // Calls applyRemoteConfig directly, so the checks run right after it with no waiting.
        AdConfigLoader().applyRemoteConfig(rc)

        assertEquals(18888L, AppConstants.adRequestTimeout)
        // assertSame proves the old map objects were kept, not replaced by equal copies parsed
        // from the bad values.
        assertSame(aps, AppConstants.apsPositions)
        assertSame(conAds, AppConstants.conAdsPositions)
    }
}
