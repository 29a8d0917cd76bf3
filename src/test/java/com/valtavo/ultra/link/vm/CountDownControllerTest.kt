/*
 * Checks that CountDownController's shared timer runs down in real time and that the add calls
 * extend it by 20 and 30 minutes, each within one second.
 */
package com.valtavo.ultra.link.vm

import org.junit.Assert.assertTrue
import org.junit.Test

class CountDownControllerTest {
    @Test
    fun countsDownAndAddTimeExtends() {
        CountDownController.stateFlow.value = TimerState(3_600_000, 0)
        CountDownController.reset()
        val start = CountDownController.getAvailDuration()
        Thread.sleep(2300)
        val ticked = CountDownController.getAvailDuration()
        // After a 2.3 s sleep, a drop of 1 to 3 s allows for whole-second ticks and scheduling
        // delay.
        assertTrue("ticked from $start to $ticked", ticked in start - 3000..start - 1000)
        CountDownController.addTwentyMinutes()
        val afterTwenty = CountDownController.getAvailDuration()
        assertTrue(afterTwenty - ticked in 20 * 60_000L - 1000..20 * 60_000L)
        CountDownController.addThirtyMinutes()
        assertTrue(CountDownController.getAvailDuration() - afterTwenty in 30 * 60_000L - 1000..30 * 60_000L)
        // The controller is a singleton, so its job is cancelled to keep it from running on into
        // other tests.
        CountDownController.timerJob?.cancel(null)
    }
}
