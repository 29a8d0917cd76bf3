/*
 * Forwards the raw serverKey string from each Preferences snapshot to the wrapped collector,
 * emitting null when nothing has been stored.
 */
package com.valtavo.ultra.link.datastore

import com.valtavo.ultra.link.datastore.UltraDataStore.serverKey
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ServersMapper(private val upstream: FlowCollector<String?>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) = upstream.emit(value[serverKey])
}
