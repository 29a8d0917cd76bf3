/*
 * Emits the device advertising ID into a flow, or an empty string when the ID is null.
 */
package com.valtavo.ultra.link.util

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.valtavo.ultra.link.base.UltraApplication
import app.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.emitAdvertisingId() {
    val context = UltraApplication.INSTANCE
    // getAdvertisingIdInfo blocks and throws if called on the main thread, so collection must
    // happen on a background dispatcher.
    val idInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppContextHolder.getContext())
    val advertisingId = idInfo.id
    emit(advertisingId ?: "")
}
