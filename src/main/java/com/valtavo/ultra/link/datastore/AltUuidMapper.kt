package com.valtavo.ultra.link.datastore

import com.valtavo.ultra.link.datastore.UltraDataStore.idfaKey
import com.valtavo.ultra.link.datastore.UltraDataStore.uuidKey
import com.valtavo.ultra.link.datastore.UltraDataStore.application
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

/**
 * A stored idfaKey value is emitted as is; when it is missing, the stored uuid, and when that is
 * missing too, a fresh random id.
 */
class AltUuidMapper(private val upstream: FlowCollector<String?>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) = upstream.emit(
        value[idfaKey] ?: value[uuidKey] ?: run {
            val uuid = UUID.randomUUID().toString()
            // The generated id is persisted with the same edit used for the UUID key
            application.dataStore.edit {
                it[uuidKey] = uuid
            }
            uuid
        }
    )
}
