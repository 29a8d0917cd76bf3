package com.valtavo.ultra.link.datastore

import com.valtavo.ultra.link.datastore.UltraDataStore.ecpmKey
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the stored ecpmKey flag downstream unchanged, or null if unset.
 */
class RawValueMapper(private val upstream: FlowCollector<Boolean?>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) = upstream.emit(value[ecpmKey])
}
