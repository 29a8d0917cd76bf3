/*
 * Error path for the advertising ID flow: logs a marker, records the exception and still emits an
 * empty string.
 */
package com.valtavo.ultra.link.util

import crash.CrashReporter
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.emitAdvertisingIdError(throwable: Throwable) {
    CrashReporter.getInstance().log("get_adid")
    CrashReporter.getInstance().recordException(throwable)
    emit("")
}
