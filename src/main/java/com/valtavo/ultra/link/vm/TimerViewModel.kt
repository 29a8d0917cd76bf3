package com.valtavo.ultra.link.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The countdown ticker: once a second it takes a second off the remaining free time, from its
 * start until the time reaches zero.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun startCountDown(): Job = GlobalScope.launch(Dispatchers.IO) {
    // Checked before each wait, so the loop ends on the first check that finds zero.
    while (CountDownController.stateFlow.value.timeMillis > 0) {
        delay(1000)
        // Read after the wait, so a value set meanwhile is what gets counted down.
        val state = CountDownController.stateFlow.value
        CountDownController.lastTickMillis = System.currentTimeMillis()
        // Clamped at zero: 400 ms left becomes 0, not -600.
        CountDownController.stateFlow.value =
            TimerState.copy(state, maxOf(0L, state.timeMillis - 1000), 0, 2)
    }
}
