/*
 * Handles a click by an action code: 0 saves the smart setting in a coroutine tied to the
 * activity's lifecycle, and any other code closes a feedback result activity.
 */
package com.valtavo.ultra.link.ui.setting

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.valtavo.ultra.link.base.BaseActivity
import kotlinx.coroutines.launch

class ActivityClickListener(private val activity: BaseActivity, private val clickAction: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickAction) {
            0 -> {
                // The cast throws ClassCastException if the activity passed in is of another type.
                activity as (SmartActivity)
                // Saved in lifecycleScope; the flag's flow then redraws the switch.
                activity.lifecycleScope.launch {
                    activity.saveSmart()
                }
            }

            else -> {
                activity as (FeedbackResultActivity)
                activity.finish()
            }
        }
    }
}
