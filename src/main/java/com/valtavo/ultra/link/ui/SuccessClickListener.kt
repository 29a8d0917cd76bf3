/*
 * Handles clicks on SuccessActivity, with kind choosing the action: 0 shows the RateDialog held in
 * rateDialog, 1 adds twenty minutes and shows the confirmation, and any other kind runs the
 * activity's addTimeAdAction.
 */
package com.valtavo.ultra.link.ui

import android.view.View
import com.valtavo.ultra.link.dialog.RateDialog
import com.valtavo.ultra.link.vm.CountDownController

class SuccessClickListener(private val activity: SuccessActivity, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(it: View) {
        when (kind) {
            0 -> {
                (activity.rateDialog.value as RateDialog).show()
            }

            1 -> {
                CountDownController.addTwentyMinutes()
                activity.showSuccessDialog("+ 20 mins")
            }

            else -> {
                activity.addTimeAdAction.invoke()
            }

        }
    }

}
