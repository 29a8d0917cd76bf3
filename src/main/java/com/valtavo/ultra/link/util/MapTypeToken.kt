/*
 * Gson type token that captures Map<Any, Any>, so the generic map type is available at runtime.
 */
package com.valtavo.ultra.link.util

class MapTypeToken : com.google.gson.reflect.TypeToken<Map<Any, Any>>()
