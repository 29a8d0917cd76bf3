package com.valtavo.ultra.link.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the stored ecpmKey string downstream unchanged, or null if unset.
 */
class RawValueMapper(private val upstream: FlowCollector<String?>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) = upstream.emit(value[ecpmKey])
}
