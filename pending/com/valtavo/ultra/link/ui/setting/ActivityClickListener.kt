package com.valtavo.ultra.link.ui.setting

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.valtavo.ultra.link.api.ApiServer
import com.valtavo.ultra.link.base.BaseActivity
import kotlinx.coroutines.launch

/**
 * Action 0 requires a SmartActivity and any other action requires a FeedbackResultActivity; a
 * mismatched activity throws ClassCastException.
 */
class ActivityClickListener(private val activity: BaseActivity, private val clickAction: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickAction) {
            0 -> {
                activity as (SmartActivity)
                // Sent in lifecycleScope so the request is cancelled if the screen is destroyed.
                activity.lifecycleScope.launch {
                    ApiServer.feedback(activity.currentNet.key, "we feedback")
                }
            }

            else -> {
                activity as (FeedbackResultActivity)
                activity.finish()
            }
        }
    }
}
