/*
 * Shows the home activity's out-of-app dialog whenever it is run.
 */
package com.valtavo.ultra.link.ui

import com.valtavo.ultra.link.dialog.OutOfAppDialog

class ShowDialogRunnable(
    private val activity: HomeActivity
) : Runnable {

    override fun run() {
        (activity.outOfAppDialog.value as OutOfAppDialog).show()
    }
}
