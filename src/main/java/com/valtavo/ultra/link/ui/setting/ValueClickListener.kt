/*
 * Handles clicks on the offer screen by action code: 0 starts a purchase, 1 opens the terms screen
 * and any other code opens the privacy screen.
 */
package com.valtavo.ultra.link.ui.setting

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.valtavo.ultra.link.util.BillingUtils
import kotlinx.coroutines.launch

class ValueClickListener(private val activity: ValueActivity, private val clickAction: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickAction) {
            0 -> {
                activity.lifecycleScope.launch {
                    // The purchase starts only once product details are loaded. While they are
                    // null, the click does nothing.
                    BillingUtils.productDetails?.apply {
                        activity.startPurchase()
                    }
                }
            }

            1 -> {
                activity.startActivity(Intent(activity.baseContext, TermActivity::class.java))
            }

            else -> {
                activity.startActivity(Intent(activity.baseContext, PrivacyActivity::class.java))
            }
        }
    }
}
