/*
 * Forwards the smartKey flag from each Preferences snapshot to the wrapped collector, treating a
 * missing key as true rather than false.
 */
package com.valtavo.ultra.link.datastore

import com.valtavo.ultra.link.datastore.UltraDataStore.smartKey
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DefaultTrueFlagMapper(private val upstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) = upstream.emit(value[smartKey] ?: true)
}
