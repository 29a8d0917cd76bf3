/*
 * Inside a DataStore preferences edit, stores a Boolean under setUserPropertyKey, replacing any
 * earlier value.
 */
package com.valtavo.ultra.link.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setUserProperty(value: Boolean) {
    set(UltraDataStore.setUserPropertyKey, value)
}
