/*
 * Taps each settings entry and checks the intent it starts. Plain entries open their screens;
 * share wraps ACTION_SEND with a Play Store link in a chooser; rate opens a market URI. With isVip
 * set, the value entry opens the store's subscription page instead of ValueActivity.
 */
package com.valtavo.ultra.link.ui.setting

import android.content.Intent
import android.view.View
import app.AppContextHolder
import app.res.IdRes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SetActivityTest {

    private fun tap(activity: SetActivity, id: Int): Intent {
        activity.findViewById<View>(id).performClick()
        // The declared Intent return type makes a tap that starts nothing fail with a
        // NullPointerException instead of returning null.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun entriesOpenTheirScreens() {
        val activity = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        // Each tap takes its own intent off the queue, so every entry is checked against exactly
        // the intent it started.
        mapOf(
            IdRes.help_bt to HelpActivity::class.java,
            IdRes.privacy_bt to PrivacyActivity::class.java,
            IdRes.term_bt to TermActivity::class.java,
            IdRes.ll_smart to SmartActivity::class.java,
            IdRes.ll_filter to FilterAppActivity::class.java,
            IdRes.add_value_bt to ValueActivity::class.java,
        ).forEach { (id, screen) -> assertEquals(screen.name, tap(activity, id).component?.className) }

        val share = tap(activity, IdRes.share)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // This typed getParcelableExtra overload exists from API 33.
        val shared = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals(
            "https://play.google.com/store/apps/details?id=${activity.packageName}",
            shared.getStringExtra(Intent.EXTRA_TEXT)
        )

        val rate = tap(activity, IdRes.rate)
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("market://details?id=${activity.packageName}", rate.dataString)
    }

    @Test
    fun vipManagesTheSubscriptionInTheStore() {
        AppContextHolder.isVip = true // arranged as if a purchase had been made
        val activity = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        val subs = tap(activity, IdRes.add_value_bt)
        assertEquals(Intent.ACTION_VIEW, subs.action)
        assertEquals("https://play.google.com/store/account/subscriptions", subs.dataString)
    }
}
