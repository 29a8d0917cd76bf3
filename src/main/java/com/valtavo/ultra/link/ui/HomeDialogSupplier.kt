/*
 * Supplies objects and actions for the home screen, with kind picking which one. Kind 0 returns
 * the private spv preferences. Kind 1 builds an undismissable dialog that finishes the activity
 * once closed. Kind 2 builds a VPN dialog whose OK action is another instance of this class with
 * kind 3. Kind 3 and any other kind perform an action and return Unit.
 */
package com.valtavo.ultra.link.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.valtavo.ultra.link.dialog.DialogCallback
import com.valtavo.ultra.link.dialog.OutOfAppDialog
import com.valtavo.ultra.link.dialog.VpnDialog
import com.valtavo.ultra.link.util.AnalyticsUtil

class HomeDialogSupplier(
    private val activity: HomeActivity,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        val d = activity
        when (kind) {
            0 -> {
                // vpnPrefs
                return d.getSharedPreferences("spv", Context.MODE_PRIVATE)
            }
            1 -> {
                // dialog that finishes the activity when dismissed
                val dialog = OutOfAppDialog(d)
                // A transparent background leaves only the dialog's own layout visible.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Not cancelable, so a back press does not close it, and any dismissal ends the
                // activity.
                dialog.setCancelable(false)
                dialog.setOnDismissListener(FinishOnDismissListener(d))
                return dialog
            }
            2 -> {
                // vpn dialog
                val dialog = VpnDialog().apply {
                    isCancelable = false
                    // OK reconnects through kind 3 of this same class.
                    onOk = HomeDialogSupplier(d, 3)
                    onCancel = DialogCallback(5)
                }
                return dialog
            }
            3 -> {
                // This runs when the VPN dialog's OK is pressed, logging the press before
                // connecting again.
                AnalyticsUtil.logEventAndNet("vpn_dialog_ok", null)
                d.connect()
                return Unit
            }
            else -> {
                // Any kind other than 0 to 3 logs the line error and opens the server list.
                AnalyticsUtil.logEventAndNet("vpn_error_line", null)
                d.openServerList()
                return Unit
            }
        }
    }
}
