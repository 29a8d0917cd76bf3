/*
 * Answers the ad module's AdInterface queries from the AppConstants position maps and the data
 * store, and forwards ad events and paid revenue to reporting. UltraApplication.conAdsEnabled
 * picks which position map is used and whether a country code is returned.
 */
package com.valtavo.ultra.link.base

import com.appsflyer.AppsFlyerLib
import com.valtavo.ultra.ad.AdInterface
import com.valtavo.ultra.ad.model.PositionModel
import com.valtavo.ultra.link.datastore.UltraDataStore
import com.valtavo.ultra.link.util.SysUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdBridge(private val app: UltraApplication) : AdInterface {

    override fun getPositionModel(position: String): PositionModel? {
        return if (UltraApplication.conAdsEnabled) AppConstants.conAdsPositions[position] else AppConstants.apsPositions[position]
    }

    override suspend fun getCountryCode(): String {
        // With the flag off this returns an empty string without touching the data store, and a
        // null stored record also yields an empty string.
        if (!UltraApplication.conAdsEnabled) return ""
        return UltraDataStore.dataFlow().first()?.country_code ?: ""
    }

    override fun logAdEvent(
        type: String,
        load: String,
        display: String,
        event: String,
        unitId: String,
        adid: String
    ) {
        // Only clicks go to AppsFlyer, and only after SysUtil reports it is initialized, but every
        // event, clicks included, is still reported below.
        if (event == "click" && SysUtil.initialized) {
            AppsFlyerLib.getInstance().logEvent(
                app,
                "af_ad_click",
                mapOf(
                    "af_adrev_ad_type" to type,
                    "af_adrev_placement_id" to display,
                )
            )
        }
        // Each call starts its own IO coroutine, so the caller never waits and reports may finish
        // in any order.
        CoroutineScope(Dispatchers.IO).launch {
            reportAdEvent(type, unitId, load, display, event, adid)
        }
    }

    override fun onPaidCallback(
        type: String,
        load: String,
        display: String,
        unitId: String,
        adid: String,
        valueMicros: Long,
        precisionType: Int,
        currency: String,
        sourceName: String
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            reportAdRevenue(valueMicros, precisionType, currency, type, unitId, sourceName, load, display, adid, app)
        }
    }
}
