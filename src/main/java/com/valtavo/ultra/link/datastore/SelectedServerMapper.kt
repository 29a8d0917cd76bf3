/*
 * Decodes the JSON stored under selectKey into a ServerBean for each Preferences snapshot and
 * forwards it downstream, or null when unset.
 */
package com.valtavo.ultra.link.datastore

import com.valtavo.ultra.link.datastore.UltraDataStore.selectKey
import androidx.datastore.preferences.core.Preferences
import com.google.gson.JsonSyntaxException
import com.valtavo.ultra.link.data.ServerBean
import com.valtavo.ultra.link.util.JsonUtils
import kotlinx.coroutines.flow.FlowCollector

class SelectedServerMapper(private val upstream: FlowCollector<ServerBean?>) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) = upstream.emit(
        value[selectKey]?.let {
            try {
                JsonUtils.fromJson(ServerBean::class.java, it)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
        }
    )
}
