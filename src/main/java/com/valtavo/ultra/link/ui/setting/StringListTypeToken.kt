/*
 * Captures the generic type ArrayList<String> so that Gson can parse JSON into a list of strings.
 */
package com.valtavo.ultra.link.ui.setting

import java.util.ArrayList
import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<ArrayList<String>>()
