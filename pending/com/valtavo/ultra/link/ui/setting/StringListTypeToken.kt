package com.valtavo.ultra.link.ui.setting

import java.util.ArrayList
import reflect.TypeReference

/**
 * Subclassing keeps the generic list type, which would otherwise be erased at runtime.
 */
class StringListTypeToken : TypeReference<ArrayList<String>>()
