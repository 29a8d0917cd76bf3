/*
 * For each non-null payload, logs and reports to analytics how long server initialization took
 * since startTime, then marks the source and hands the payload to ServerRepository.
 */
package com.valtavo.ultra.link.repository

import android.util.Log
import com.valtavo.ultra.link.util.AnalyticsUtil
import kotlinx.coroutines.flow.FlowCollector

class ServersInitCollector(val startTime:Long) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        value?.let {
            // Integer division truncates to whole seconds, so 2999 ms reports 2.
            val total = (System.currentTimeMillis()-startTime)/1000
            Log.d("getNetServers","time:$total")
            AnalyticsUtil.logEventAndNet("initServers_success", mapOf("info" to total.toString()))
            ServerRepository.source = "new"
            ServerRepository.setServers(value,false)
        }
    }
}
