/*
 * Builds or triggers a result for SuccessActivity or DisconnectActivity, with kind choosing which.
 * Kind 0, and any kind above 2, returns a RateDialog with a transparent window background. Kind 1
 * returns an AdTimeDialog wired to addTimeAdAction, and kind 2 starts the add-time ad and returns
 * Unit. The return type is Any?, so callers cast the result, as SuccessClickListener does with
 * rateDialog.
 */
package com.valtavo.ultra.link.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.valtavo.ultra.link.base.BaseActivity
import com.valtavo.ultra.link.dialog.AdTimeDialog
import com.valtavo.ultra.link.dialog.RateDialog

class SuccessDialogFactory(private val activity: BaseActivity, private val kind: Int) :
    Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val activity = activity as SuccessActivity
                RateDialog(activity).apply { window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
            }

            1 -> {

                val activity = activity as SuccessActivity
                AdTimeDialog().apply { onAdWatched = activity.addTimeAdAction }

            }

            2 -> {
                val activity = activity as SuccessActivity
                // isFromAd stops a second ad from starting while one is pending. ActivityAction
                // kind 3, passed as next, sets it back to false when the ad flow reports back.
                if (!activity.isFromAd) {
                    activity.isFromAd = true
                    activity.showAd(
                        "addTime",
                        showDialog = true,
                        next = ActivityAction(
                            activity,
                            3
                        )
                    )
                }
                Unit
            }

            else -> {
                val activity = activity as DisconnectActivity
                RateDialog(activity).apply { window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
            }

        }


    }

}
