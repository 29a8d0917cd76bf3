/*
 * Tracks the lowest-latency server seen in a flow by overwriting the caller's shared reference.
 */
package com.valtavo.ultra.link.repository

import com.valtavo.ultra.link.data.ServerBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class FastestServerCollector(val bestServer: Ref.ObjectRef<ServerBean?>) : FlowCollector<ServerBean> {
    override suspend fun emit(value: ServerBean) {
        // Non-positive latencies are skipped; until a best exists, a latency must be under 5000 to
        // win.
        if (value.latency>0 && value.latency < (bestServer.element?.latency?:5000)){
            bestServer.element = value
        }
    }
}
