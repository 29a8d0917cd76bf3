/*
 * Turns each Preferences snapshot into the setUserPropertyKey flag for the wrapped collector, so a
 * key never written reads as false.
 */
package com.valtavo.ultra.link.datastore

import com.valtavo.ultra.link.datastore.UltraDataStore.setUserPropertyKey
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DefaultFalseFlagMapper(private val upstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) = upstream.emit(value[setUserPropertyKey] ?: false)
}
