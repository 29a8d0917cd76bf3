package com.valtavo.ultra.link.ui

import typeref.GenericTypeToken

/**
 * Type token that captures ArrayList<String> for generic deserialization.
 */
class StringListToken : GenericTypeToken<ArrayList<String>>() {
}
