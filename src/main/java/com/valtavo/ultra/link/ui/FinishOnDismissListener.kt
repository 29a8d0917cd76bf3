/*
 * Closes the home activity whenever the dialog it is attached to is dismissed.
 */
package com.valtavo.ultra.link.ui

import android.content.DialogInterface

class FinishOnDismissListener(
    private val activity: HomeActivity
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        activity.finish()
    }
}
