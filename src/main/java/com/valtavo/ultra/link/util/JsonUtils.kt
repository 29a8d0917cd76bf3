/*
 * One Gson instance is shared by the toJson extension on any object and by the JsonUtils helpers,
 * which expose it to Java callers as static members.
 */
package com.valtavo.ultra.link.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

private val gson: Gson = Gson()

fun Any.toJson(): String {
    return gson.toJson(this)
}

/** JSON to and from objects through the app's Gson. */
object JsonUtils {
    @JvmField
    val gson: Gson = com.valtavo.ultra.link.util.gson

    @JvmStatic
    fun toJson(value: Any?): String? = value?.toJson()

    @JvmStatic
    fun <T> fromJson(type: Class<T>, json: String): T = gson.fromJson(json, type)

    @JvmStatic
    fun parseToMap(json: String): Map<String, Any?> =
        gson.fromJson(json, object : TypeToken<Map<String, Any?>>() {}.type)
}
