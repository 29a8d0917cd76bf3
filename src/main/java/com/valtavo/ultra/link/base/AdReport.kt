package com.valtavo.ultra.link.base

import android.content.Context
import com.valtavo.ultra.link.api.ApiServer
import com.valtavo.ultra.link.datastore.UltraDataStore
import kotlinx.coroutines.flow.first

/** Sends one ad event (request, request_suc, request_err, show, click, dismiss, show_err) to the back end. */
suspend fun reportAdEvent(type: String, unitId: String, load: String, display: String, event: String, adid: String) {
    // Suspends until the back-end call returns, so it must run in a coroutine.
    ApiServer.admobEvent(type, unitId, load, display, event, adid)
}

/** Sends an ad's paid value to the back end, with the selected server's ip. */
suspend fun reportAdRevenue(
    valueMicros: Long, precisionType: Int, currency: String, type: String, unitId: String, sourceName: String,
    load: String, display: String, adid: String, context: Context
) {
    // Takes only the current value of the flow. With no selected server the ip is sent empty.
    val ip = UltraDataStore.dataFlow().first()?.ip ?: ""
    ApiServer.admobRevenue(valueMicros, precisionType, currency, type, unitId, sourceName, load, display, adid, ip)
}
