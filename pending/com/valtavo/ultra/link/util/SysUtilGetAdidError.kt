package com.valtavo.ultra.link.util

import f2.a_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Records the failure, then emits an empty id so the flow still completes normally.
 */
suspend fun FlowCollector<String>.emitAdvertisingIdError(throwable: Throwable) {
    a_2.b().a("get_adid")
    a_2.b().b(throwable)
    emit("")
}
