/*
 * Handles clicks on the tabs of a FeedbackActivity, choosing behaviour by the fixed index given at
 * construction. Index 0 closes the activity and opens FeedbackResultActivity. Every other index
 * repaints the four tab views (speed, network, ping, fb) so that exactly one shows the selected
 * drawable. The listener keeps no state beyond the activity reference and the index.
 */
package com.valtavo.ultra.link.ui.setting

import android.content.Intent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.valtavo.ultra.link.R

class FeedbackTabClickListener(private val activity: FeedbackActivity, private val tabIndex: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {

        when (tabIndex) {
            // finish() only asks for the activity to close, so the startActivity call after it
            // still launches the result screen from this activity.
            0 -> {
                activity.finish()
                activity.startActivity(
                    Intent(activity.baseContext, FeedbackResultActivity::class.java)
                )
            }

            // Index 1 highlights speed. All four backgrounds are set on each click so that
            // whichever tab was selected before is cleared.
            1 -> {
                activity.speed.background = AppCompatResources.getDrawable(
                    activity.baseContext, R.mipmap.feed_select
                )
                activity.network.background = AppCompatResources.getDrawable(
                    activity.baseContext, R.mipmap.feed_unselect
                )
                activity.ping.background = AppCompatResources.getDrawable(
                    activity.baseContext, R.mipmap.feed_unselect
                )
                activity.fb.background = AppCompatResources.getDrawable(
                    activity.baseContext, R.mipmap.feed_unselect
                )
            }

            // Index 2 highlights network.
            2 -> {
                activity.speed.background = AppCompatResources.getDrawable(
                    activity.baseContext, R.mipmap.feed_unselect
                )
                activity.network.background = AppCompatResources.getDrawable(
                    activity.baseContext, R.mipmap.feed_select
                )
                activity.ping.background = AppCompatResources.getDrawable(
                    activity.baseContext, R.mipmap.feed_unselect
                )
                activity.fb.background = AppCompatResources.getDrawable(
                    activity.baseContext, R.mipmap.feed_unselect
                )
            }

            // Index 3 highlights ping.
            3 -> {
                activity.speed.background = AppCompatResources.getDrawable(
                    activity.baseContext, R.mipmap.feed_unselect
                )
                activity.network.background = AppCompatResources.getDrawable(
                    activity.baseContext, R.mipmap.feed_unselect
                )
                activity.ping.background = AppCompatResources.getDrawable(
                    activity.baseContext, R.mipmap.feed_select
                )
                activity.fb.background = AppCompatResources.getDrawable(
                    activity.baseContext, R.mipmap.feed_unselect
                )
            }

            else -> {
                // Any other index, such as 4 or -1, highlights fb.
                activity.speed.background = AppCompatResources.getDrawable(
                    activity.baseContext, R.mipmap.feed_unselect
                )
                activity.network.background = AppCompatResources.getDrawable(
                    activity.baseContext, R.mipmap.feed_unselect
                )
                activity.ping.background = AppCompatResources.getDrawable(
                    activity.baseContext, R.mipmap.feed_unselect
                )
                activity.fb.background = AppCompatResources.getDrawable(
                    activity.baseContext, R.mipmap.feed_select
                )
            }
        }
    }
}
