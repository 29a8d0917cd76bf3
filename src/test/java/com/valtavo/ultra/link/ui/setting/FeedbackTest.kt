/*
 * Checks that FeedbackActivity's topic tabs behave as a single choice, shown by which mipmap each
 * tab's background was made from. Submit finishes the screen and starts FeedbackResultActivity,
 * whose button finishes it in turn. The rate helper shows RateDialog on a plain Activity, sets a
 * rating from code, checks that the matching button is visible, clicks it and returns the intent
 * it started. This lets the test see where low and high ratings lead.
 */
package com.valtavo.ultra.link.ui.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import app.res.IdRes
import com.valtavo.ultra.link.R
import com.valtavo.ultra.link.dialog.RateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    @Test
    fun oneTopicAtATimeAndSubmitOpensResult() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val tabs = listOf(activity.speed, activity.network, activity.ping, activity.fb)
        // Two rounds are run, so the second click must also clear the first tab's selection.
        for (chosen in listOf(activity.network, activity.fb)) {
            chosen.performClick()
            tabs.forEach {
                val expected = if (it === chosen) R.mipmap.feed_select else R.mipmap.feed_unselect
                // createdFromResId shows which resource the background drawable was loaded from.
                assertEquals(expected, shadowOf(it.background).createdFromResId)
            }
        }

        activity.submit.performClick()
        assertTrue(activity.isFinishing)
        // nextStartedActivity takes the intent off Robolectric's queue of started activities.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FeedbackResultActivity::class.java.name, next.component?.className)

        val result = Robolectric.buildActivity(FeedbackResultActivity::class.java, next).setup().get()
        result.findViewById<View>(IdRes.feedback_result_bt).performClick()
        assertTrue(result.isFinishing)
    }

    private fun rate(stars: Float, button: Int): Intent {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = RateDialog(activity).apply { show() }
        // The rating is set from code, so the dialog must react to changes that do not come from
        // touch.
        dialog.findViewById<AppCompatRatingBar>(IdRes.rating_bar).rating = stars
        // Only the button for this rating is shown.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(button).visibility)
        dialog.findViewById<View>(button).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun rateDialogSendsLowRatingsToFeedbackAndHighOnesToTheStore() {
        // Ratings of 3 and 4 fall on either side of the split between feedback and the store.
        assertEquals(FeedbackActivity::class.java.name, rate(3f, IdRes.feedback).component?.className)
        val store = rate(4f, IdRes.rate)
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.valtavo.ultra.link", store.dataString)
    }
}
