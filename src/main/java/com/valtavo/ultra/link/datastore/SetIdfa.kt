/*
 * Inside a DataStore preferences edit, stores the given string under idfaKey, overwriting any
 * previous value.
 */
package com.valtavo.ultra.link.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setIdfa(idfa: String) {
    set(UltraDataStore.idfaKey, idfa)
}
