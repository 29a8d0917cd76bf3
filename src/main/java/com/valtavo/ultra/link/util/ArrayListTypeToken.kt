/*
 * Gson type token that captures ArrayList<Any>, so the generic type is still available at runtime
 * despite erasure.
 */
package com.valtavo.ultra.link.util

class ArrayListTypeToken : com.google.gson.reflect.TypeToken<ArrayList<Any>>()
