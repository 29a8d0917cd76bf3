/*
 * Gson TypeToken carrying the generic type ArrayList<String> for deserialization.
 */
package com.valtavo.ultra.link.ui

import com.google.gson.reflect.TypeToken

class StringListToken : TypeToken<ArrayList<String>>() {
}
