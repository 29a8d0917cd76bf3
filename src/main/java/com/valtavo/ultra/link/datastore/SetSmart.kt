/*
 * Inside a DataStore preferences edit, stores a Boolean under smartKey, overwriting any previous
 * value.
 */
package com.valtavo.ultra.link.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setSmart(value: Boolean) {
    set(UltraDataStore.smartKey, value)
}
