package com.valtavo.ultra.link.util

class MapTypeToken : reflect.GenericTypeToken<Map<Any, Any>>()
