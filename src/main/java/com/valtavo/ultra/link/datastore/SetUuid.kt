/*
 * Inside a DataStore preferences edit, stores the given string under uuidKey, overwriting any
 * previous value.
 */
package com.valtavo.ultra.link.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setUuid(uuid: String) {
    set(UltraDataStore.uuidKey, uuid)
}
