/*
 * Applies values from a flow to one screen, chosen by the state code given at construction. Code 0
 * updates an AdTimeDialog's countdown, 1 fills a FailActivity's route row, 2 marks the selected
 * server in RouteActivity's list, and any other code sets SmartActivity's switch. Both the target
 * and each value are cast to the types that code expects, so a mismatched pairing throws
 * ClassCastException when the first value arrives.
 */
package com.valtavo.ultra.link.dialog

import com.valtavo.ultra.link.R
import com.valtavo.ultra.link.data.ServerBean
import com.valtavo.ultra.link.ui.FailActivity
import com.valtavo.ultra.link.ui.RouteActivity
import com.valtavo.ultra.link.ui.setting.SmartActivity
import com.valtavo.ultra.link.util.SysUtil
import com.valtavo.ultra.link.vm.TimerState
import kotlinx.coroutines.flow.FlowCollector
import com.valtavo.ultra.link.data.displayName
import com.valtavo.ultra.link.data.displaySpeed
import com.valtavo.ultra.link.data.flagResId

class DialogStateCollector<T>(private val target: T, private val state: Int) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (state) {
            0 -> {
                // Follows the same rule as AdTimeDialog's own collector: positive milliseconds are
                // shown formatted, and zero or less closes the dialog.
                val timerState = value as TimerState
                val remainingTime = timerState.timeMillis
                (target as AdTimeDialog).apply {
                    if (remainingTime > 0) {
                        timeText?.text = SysUtil.formatDuration(remainingTime)
                    } else {
                        dismiss()
                    }
                }
            }

            1 -> {
                val server = value as ServerBean?
                if (server != null) {
                    @Suppress("DEPRECATION")
                    (target as FailActivity).apply {
                        failRouteName.text = server.displayName()
                        failRouteLatency.text = server.displaySpeed()
                        imgIcon.setImageResource(server.flagResId())
                    }
                }
            }

            2 -> {
                val server = value as ServerBean?
                (target as RouteActivity).apply {
                    // Unlike code 1, this passes a null server through; the whole list is then
                    // redrawn, so the old and new selections both refresh.
                    listAdapter.selectedServer = server
                    listAdapter.notifyDataSetChanged()
                }
            }

            else -> {
                val smartOn = value as Boolean
                (target as SmartActivity).apply {
                    // Keeps the activity's flag and the switch image in step with the emitted
                    // Boolean.
                    smartEnabled = smartOn
                    image.setImageResource(
                        if (smartOn) {
                            R.mipmap.btn_switch_on
                        } else {
                            R.mipmap.btn_switch_off
                        }
                    )
                }
            }
        }
    }

}
