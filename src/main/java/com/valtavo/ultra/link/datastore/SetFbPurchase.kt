/*
 * Inside a DataStore preferences edit, stores a Boolean under fbPurchaseKey, overwriting any
 * previous value.
 */
package com.valtavo.ultra.link.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setFbPurchase(value: Boolean) {
    set(UltraDataStore.fbPurchaseKey, value)
}
