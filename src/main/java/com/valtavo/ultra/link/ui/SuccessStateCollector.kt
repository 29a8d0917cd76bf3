/*
 * Copies flow values into SuccessActivity's views, with kind fixing the expected value type. Kind
 * 0 takes a nullable ServerBean and fills in the line title, latency text and flag icon. Any other
 * kind takes a TimerState and updates the connected counter and the add-time button.
 */
package com.valtavo.ultra.link.ui

import com.valtavo.ultra.link.data.ServerBean
import com.valtavo.ultra.link.util.SysUtil
import com.valtavo.ultra.link.vm.TimerState
import kotlinx.coroutines.flow.FlowCollector
import com.valtavo.ultra.link.data.displayName
import com.valtavo.ultra.link.data.displaySpeed
import com.valtavo.ultra.link.data.flagResId

class SuccessStateCollector(private val activity: SuccessActivity, private val kind: Int) :
    FlowCollector<Any?> {


    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                (value as ServerBean?)?.apply {
                    activity.connectLineTitle.setText(displayName())
                    activity.connectLineLatency.setText(displaySpeed())
                    activity.iconView.setImageResource(flagResId())

                }
            }

            else -> {
                val state = value as TimerState
                // Once the remaining time is zero or less, the activity closes instead of showing
                // the counter.
                if (state.timeMillis > 0) {
                    activity.connectedCounter.setText(SysUtil.formatDuration(state.timeMillis))
                } else {
                    activity.finish()
                }
                // While interval is positive, the button is locked and shows the remaining wait.
                // At zero it becomes clickable again and shows "+ 20 mins".
                if (state.interval > 0) {
                    activity.addTime.setClickable(false)
                    activity.addTime.setText(SysUtil.formatDuration(state.interval))
                } else {
                    activity.addTime.setClickable(true)
                    activity.addTime.setText("+ 20 mins")
                }

            }
        }

    }


}
