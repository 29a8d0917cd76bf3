/*
 * Passes only servers with positive latency on to the wrapped collector and silently drops zero or
 * negative readings.
 */
package com.valtavo.ultra.link.repository

import com.valtavo.ultra.link.data.ServerBean
import kotlinx.coroutines.flow.FlowCollector

class PositiveLatencyFilter(val downstream: FlowCollector<ServerBean>) : FlowCollector<ServerBean> {
    override suspend fun emit(value: ServerBean) {
        if (value.latency > 0) {
            downstream.emit(value)
        }
    }
}
