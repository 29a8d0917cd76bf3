/*
 * Inside a DataStore preferences edit, stores a Boolean under ecpmKey, replacing any earlier
 * value.
 */
package com.valtavo.ultra.link.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setEcpm(value: Boolean) {
    set(UltraDataStore.ecpmKey, value)
}
