/*
 * Emits the id stored under uuidKey to the wrapped collector, creating and persisting a random
 * UUID when none exists yet.
 */
package com.valtavo.ultra.link.datastore

import com.valtavo.ultra.link.datastore.UltraDataStore.uuidKey
import com.valtavo.ultra.link.datastore.UltraDataStore.application
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

class UuidMapper(private val upstream: FlowCollector<String>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) = upstream.emit(
        value[uuidKey] ?: run {
            val uuid = UUID.randomUUID().toString()
            // Persisting before emitting lets later snapshots return this same id instead of
            // generating a new one each time.
            application.dataStore.edit {
                it[uuidKey] = uuid
            }
            uuid
        }
    )
}
