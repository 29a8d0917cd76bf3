/*
 * Sends a named event to the server, with the optional map as JSON, or null when the map is null.
 */
package com.valtavo.ultra.link.util

import com.valtavo.ultra.link.api.ApiServer

suspend fun Map<String, String>?.logEventAndNet(name: String) {
    ApiServer.event(
        name,
        this?.let {
            JsonUtils.toJson(it)
        }
    )
}
