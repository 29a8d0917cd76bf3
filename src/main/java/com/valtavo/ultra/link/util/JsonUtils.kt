package com.valtavo.ultra.link.util

import com.google.gson.Gson

private val gson: Gson = Gson()

fun Any.toJson(): String {
    return gson.toJson(this)
}
