/*
 * Inside a DataStore preferences edit, stores the given string under initAfKey, replacing any
 * earlier value.
 */
package com.valtavo.ultra.link.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setInitAf(init: String) {
    set(UltraDataStore.initAfKey, init)
}
