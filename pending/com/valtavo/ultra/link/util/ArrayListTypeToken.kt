package com.valtavo.ultra.link.util

class ArrayListTypeToken : reflect.GenericTypeToken<ArrayList<Any>>()
