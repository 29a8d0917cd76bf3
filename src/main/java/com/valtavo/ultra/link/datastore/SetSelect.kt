package com.valtavo.ultra.link.datastore

import androidx.datastore.preferences.core.MutablePreferences
import com.valtavo.ultra.link.data.ServerBean
import com.valtavo.ultra.link.util.JsonUtils

// Stores the selected server as JSON; an absent server or failed conversion stores "".
internal fun MutablePreferences.setSelect(bean: ServerBean?) {
    // Empty string means no selection, so readers must treat "" as absent rather than parse it.
    val json = (bean?.let { JsonUtils.toJson(it) } ?: "")
    set(UltraDataStore.selectKey, json)
}
