/*
 * Inside a DataStore preferences edit, stores the server string under serverKey unparsed,
 * replacing earlier data.
 */
package com.valtavo.ultra.link.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setServers(server: String) {
    set(UltraDataStore.serverKey, server)
}
