/*
 * Routes home-screen button clicks to the activity, with kind picking the action. The add-time and
 * server buttons first show an ad whose result goes to HomeActionLambda kinds 2 and 3. Kinds 1 and
 * 2 stop the VPN, kind 4 opens settings, and any other kind adds twenty minutes at once.
 */
package com.valtavo.ultra.link.ui

import android.content.Intent
import android.view.View
import com.valtavo.ultra.link.ui.setting.SetActivity
import com.valtavo.ultra.link.vm.CountDownController

class HomeClickListener(
    private val activity: HomeActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val d = activity
        when (kind) {
            0 -> {
                // serverRequested blocks repeated taps until the ad callback clears it.
                if (!d.serverRequested) {
                    d.serverRequested = true
                    d.showAd("addTime", showDialog = true, next = HomeActionLambda(d, 2))
                }
            }
            1 -> {
                d.stopVpn()
            }
            2 -> {
                d.stopVpn()
            }
            3 -> {
                // The server button also stays inert while a connection is in progress.
                if (!HomeActivity.isConnecting && !d.serverRequested) {
                    d.serverRequested = true
                    d.showAd("server", showDialog = true, next = HomeActionLambda(d, 3))
                }
            }
            4 -> {
                // Settings cannot be opened mid-connection.
                if (!HomeActivity.isConnecting) {
                    val intent = Intent(d.getBaseContext(), SetActivity::class.java)
                    d.startActivity(intent)
                }
            }
            else -> {
                CountDownController.addTwentyMinutes()
                d.showSuccessDialog("+ 20 mins")
            }
        }
    }
}
