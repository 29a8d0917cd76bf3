/*
 * Checks that formatDuration turns milliseconds into HH:mm:ss, dropping the part below a whole
 * second and letting hours go past 24.
 */
package com.valtavo.ultra.link.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SysUtilTest {
    @Test
    fun formatsCountdownAsHoursMinutesSeconds() {
        assertEquals("00:00:00", SysUtil.formatDuration(999))
        // 3,665,000 ms is 3,665 s: one hour, one minute and five seconds.
        assertEquals("01:01:05", SysUtil.formatDuration(3_665_000))
        // 90,000,000 ms is 25 hours, shown as 25 and not wrapped to 01.
        assertEquals("25:00:00", SysUtil.formatDuration(90_000_000))
    }
}
