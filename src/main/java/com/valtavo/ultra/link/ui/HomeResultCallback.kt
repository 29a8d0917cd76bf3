/*
 * Handles results from activities launched by the home screen, with kind picking which screen they
 * came from. The screens are the VPN permission request, the success screen, the server switch
 * screen, and one more that leads on to RouteActivity. Results steer the activity's connection
 * state, analytics events and follow-up screens. Most paths do nothing unless the result code is
 * RESULT_OK.
 */
package com.valtavo.ultra.link.ui

import android.app.Activity
import android.content.Intent
import android.os.RemoteException
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.valtavo.ultra.link.base.UltraApplication
import com.valtavo.ultra.link.dialog.DialogCallback
import com.valtavo.ultra.link.dialog.VpnDialog
import com.valtavo.ultra.link.util.AnalyticsUtil
import crash.CrashReporter
import kotlinx.coroutines.launch

class HomeResultCallback(
    private val activity: HomeActivity,
    private val kind: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val d = activity
        when (kind) {
            0 -> {
                // vpn permission prepare result
                if (result.getResultCode() != Activity.RESULT_OK) {
                    AnalyticsUtil.logEventAndNet("vpn_dialog_show", null)
                    d.rotateAnimation.value.cancel()
                    HomeActivity.isConnecting = false
                    d.showDisconnectedState()
                    if (!(d.vpnDialog.value as VpnDialog).isAdded()) {
                        (d.vpnDialog.value as VpnDialog).show(d.getSupportFragmentManager(), "vpn")
                    }
                } else {
                    AnalyticsUtil.logEventAndNet("vpn_agree", null)
                    // On consent, the service connection runs in the lifecycle scope.
                    d.lifecycleScope.launch { connectServiceInner(d) }
                }
            }
            1 -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    d.lifecycleScope.launch { launchSuccessInner(d) }
                }
                // The home native ad is shown after the success screen returns, whatever its
                // result.
                d.showNativeAd("nativeHome", DialogCallback(6))
            }
            2 -> {
                // switch vpn result
                if (result.getResultCode() == Activity.RESULT_OK) {
                    d.showConnectingState()
                    // isReconnect is set before stopping, so the DISCONNECTED status handled by
                    // HomeActionLambda kind 1 connects again to the new server. When not
                    // connected, it connects directly.
                    d.isReconnect = true
                    if (UltraApplication.isConnected) {
                        AnalyticsUtil.logEventAndNet("switch_vpn", null)
                        try {
                            // A RemoteException here is only logged and recorded, and no reconnect
                            // is started from this path.
                            d.vpnService?.stopVPN(false)
                        } catch (e: RemoteException) {
                            CrashReporter.getInstance().log("switch_vpn_stop")
                            CrashReporter.getInstance().recordException(e)
                        }
                    } else {
                        d.connect()
                    }
                }
            }
            else -> {
                // Only an OK result opens the route screen.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    val launcher = d.routeLauncher
                    if (launcher != null) {
                        launcher.launch(Intent(d, RouteActivity::class.java))
                    }
                }
            }
        }
    }
}
