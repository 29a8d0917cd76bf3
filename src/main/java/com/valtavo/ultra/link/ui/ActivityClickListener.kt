/*
 * Handles a button click according to its code. Code 0 casts the host to FailActivity, shows its
 * loading view and runs reconnect in that activity's lifecycle scope. Any other code casts the
 * host to DisconnectActivity and shows its rate dialog.
 */
package com.valtavo.ultra.link.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.valtavo.ultra.link.base.BaseActivity
import com.valtavo.ultra.link.dialog.RateDialog
import kotlinx.coroutines.launch

class ActivityClickListener(private val activity: BaseActivity, val code: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (code) {
            0 -> {
                //重连
                val failActivity = activity as FailActivity
                failActivity.showLoading()
                failActivity.lifecycleScope.launch {
                    failActivity.reconnect()
                }

            }
            else -> {
                val disconnectActivity = activity as DisconnectActivity
                (disconnectActivity.rateDialog.value as RateDialog).show()
            }
        }
    }
}
