/*
 * Routes a callback argument to one of four activities, picked by the integer kind given at
 * construction. Kind 0 takes a ServerBean and runs RouteActivity's routeInitViewBlock in the
 * activity's lifecycle scope. Kind 1 sends LaunchActivity home and kind 2 finishes ReOpenActivity.
 * Any other kind handles the add-time result on SuccessActivity. Each branch casts both the
 * argument and the held activity, so a mismatched kind and activity pairing throws
 * ClassCastException.
 */
package com.valtavo.ultra.link.ui

import androidx.lifecycle.lifecycleScope
import app.AppContextHolder
import com.valtavo.ultra.ad.AdUtil
import com.valtavo.ultra.link.base.BaseActivity
import com.valtavo.ultra.link.data.ServerBean
import com.valtavo.ultra.link.vm.CountDownController
import kotlinx.coroutines.launch

class ActivityAction(private val activity: BaseActivity, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val server = arg as ServerBean
                val activity = activity as RouteActivity
                val coroutineScope = activity.lifecycleScope
                // The coroutine belongs to the activity's lifecycle scope, so it is cancelled if
                // the activity is destroyed first.
                coroutineScope.launch {
                    activity.routeInitViewBlock(server, activity)
                }
            }

            1 -> {
                val it = arg as Boolean
                val activity = activity as LaunchActivity
                activity.navigateToHome()
            }

            2 -> {
                val it = arg as Boolean
                val activity = activity as ReOpenActivity
                activity.finish()
            }

            else -> {
                val it = arg as Boolean
                val activity = activity as SuccessActivity
                // Reset first so that SuccessDialogFactory kind 2 can start another add-time ad
                // later.
                activity.isFromAd = false
                // Grant the time directly for VIP users, otherwise only when no ad can be shown
                if (it || AppContextHolder.isVip) {
                    CountDownController.addThirtyMinutes()
                    activity.showSuccessDialog("+ 30 mins")
                } else if (!AdUtil.canShow("addTime")) {
                    CountDownController.addThirtyMinutes()
                    activity.showSuccessDialog("+ 30 mins")
                }

            }
        }
    }
}
