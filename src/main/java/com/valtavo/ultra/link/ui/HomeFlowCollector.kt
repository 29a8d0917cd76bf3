/*
 * Collects flow values for the home screen. Kind 0 takes TimerState updates and drives the
 * remaining-time text and the add-time button. Any other kind takes the selected ServerBean and
 * stores its country code as statusText, which HomeActionLambda later reports on a successful
 * connect.
 */
package com.valtavo.ultra.link.ui

import com.valtavo.ultra.link.data.ServerBean
import com.valtavo.ultra.link.util.SysUtil
import com.valtavo.ultra.link.vm.TimerState
import kotlinx.coroutines.flow.FlowCollector

class HomeFlowCollector(
    private val activity: HomeActivity,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val d = activity
        when (kind) {
            0 -> {
                val state = value as TimerState
                // Once the remaining time reaches zero or less, the VPN is stopped.
                if (state.timeMillis > 0) {
                    d.count.text = SysUtil.formatDuration(state.timeMillis)
                } else {
                    d.stopVpn()
                }
                val seconds = state.interval
                // While interval is positive, the add-time button shows that countdown and ignores
                // taps. At zero it becomes clickable again with its label.
                if (seconds > 0) {
                    d.addTime.isClickable = false
                    d.addTime.text = SysUtil.formatDuration(seconds)
                } else {
                    d.addTime.isClickable = true
                    d.addTime.text = "+ 20 mins"
                }
            }
            else -> {
                val server = value as ServerBean?
                if (server != null) {
                    d.statusText = server.country_code
                }
            }
        }
    }
}
