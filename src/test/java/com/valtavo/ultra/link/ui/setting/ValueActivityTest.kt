/*
 * Opens ValueActivity, waits for the price to appear on the purchase button, then starts a
 * purchase. The answer comes back cancelled, so the user stays non-VIP and the screen stays open.
 */
package com.valtavo.ultra.link.ui.setting

import android.os.Looper
import android.view.View
import app.AppContextHolder
import app.res.IdRes
import com.valtavo.ultra.link.widght.UltraButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ValueActivityTest {

    @Test
    fun showsMonthlyPriceAndPurchaseFlowLeavesUserUnpaid() {
        val controller = Robolectric.buildActivity(ValueActivity::class.java).setup()
        val button = controller.get().findViewById<UltraButton>(IdRes.value_add_bt)
        val end = System.currentTimeMillis() + 5_000
        // The price arrives from work off the main thread, so the looper is run in a loop; after 5
        // s without the button showing, the text check below fails.
        while (button.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("$4.99/month", button.text.toString())

        button.performClick()
        shadowOf(Looper.getMainLooper()).idle() // the flow's answer (cancelled) comes back
        // Pausing and resuming acts like a return from the store's purchase screen.
        controller.pause().resume()
        assertFalse(AppContextHolder.isVip)
        assertFalse(controller.get().isFinishing)
    }
}
