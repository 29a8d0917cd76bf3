/*
 * Carries out the home screen's reactions, with the kind number given at construction choosing
 * which one. They cover a disconnect request, VPN status changes, ad completion callbacks, connect
 * failure or success, and the main connect button. Each instance acts on one HomeActivity, reading
 * and writing its flags (isStarting, isReconnect, isTimedOut, serverRequested) and the shared
 * HomeActivity.isConnecting and UltraApplication.isConnected. The argument's type depends on kind:
 * HomeStatus for kind 1, View for kind 5 and Boolean for the rest, and a wrong type throws
 * ClassCastException at the cast. HomeClickListener, for example, builds kinds 2 and 3 as ad
 * callbacks.
 */
package com.valtavo.ultra.link.ui

import android.app.Application
import android.content.Intent
import android.os.RemoteException
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.AppContextHolder
import com.appsflyer.AppsFlyerLib
import com.valtavo.ultra.ad.AdUtil
import com.valtavo.ultra.link.base.BaseActivity
import com.valtavo.ultra.link.base.UltraApplication
import com.valtavo.ultra.link.data.HomeStatus
import com.valtavo.ultra.link.repository.ServerRepository
import com.valtavo.ultra.link.util.AnalyticsUtil
import com.valtavo.ultra.link.util.SysUtil
import com.valtavo.ultra.link.vm.CountDownController
import crash.CrashReporter
import events.EventTracker
import guard.TrackerGuard
import kotlinx.coroutines.launch

class HomeActionLambda(
    private val activity: HomeActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        val d = activity
        when (kind) {
            0 -> {
                // disconnect
                arg as Boolean
                // The Boolean is cast only as a type check. The stop runs in the activity's
                // lifecycle scope, so it is cancelled if the activity is destroyed.
                d.lifecycleScope.launch { stopVpnInner(d) }
            }
            1 -> {
                // vpn status changes
                val status = arg as HomeStatus?
                val mapped = when (status) {
                    HomeStatus.VPN_GENERATE_CONFIG_SUCCESS -> 2
                    HomeStatus.VPN_GENERATE_CONFIG_FAILED -> 1
                    HomeStatus.VPN_DISCONNECTED -> 3
                    else -> -1
                }
                // Statuses map as follows: config success gives 2, config failure gives 1,
                // disconnected gives 3, and anything else, null included, gives -1, which only
                // redraws the disconnected state.
                when (mapped) {
                    1 -> {
                        // isTimedOut is set before stopping so that a following DISCONNECTED
                        // status only resets this flag instead of being treated as a user
                        // disconnect.
                        d.isTimedOut = true
                        try {
                            // A RemoteException from the binder is logged and recorded, and the
                            // flow still goes on to the server list.
                            d.vpnService?.stopVPN(false)
                        } catch (e: RemoteException) {
                            CrashReporter.getInstance().log("error_stop_vpn")
                            CrashReporter.getInstance().recordException(e)
                        }
                        AnalyticsUtil.logEventAndNet("vpn_error", null)
                        d.openServerList()
                    }
                    2 -> {
                        UltraApplication.isConnected = true
                        // Success work runs only while isStarting is true, and the flag is cleared
                        // at the end, so repeated success statuses for one start are handled once.
                        if (d.isStarting) {
                            // The connect time is kept both in SysUtil and in the preferences
                            // under countRecord.
                            SysUtil.durationMillis = System.currentTimeMillis()
                            d.vpnPrefs.edit().putLong("countRecord", SysUtil.durationMillis).apply()
                            AnalyticsUtil.logEventAndNet(
                                "vpn_success",
                                mapOf(
                                    "info" to ServerRepository.source,
                                    "code" to d.statusText
                                )
                            )
                            val country = d.statusText
                            // The AppsFlyer event is sent only when SysUtil.initialized is set.
                            if (SysUtil.initialized) {
                                AppsFlyerLib.getInstance().logEvent(
                                    d,
                                    "af_add_to_cart",
                                    mapOf("af_country" to country)
                                )
                            }
                            val application: Application = AppContextHolder.getApplication()
                            val tracker = EventTracker(application, null)
                            // The tracker is skipped when the guard reports it crashing, and any
                            // throwable from it goes to the guard instead of escaping this
                            // callback.
                            if (!TrackerGuard.isCrashing(tracker)) {
                                try {
                                    tracker.track(null, "success")
                                } catch (e: Throwable) {
                                    TrackerGuard.handle(tracker, e)
                                }
                            }
                            d.isStarting = false
                            d.lifecycleScope.launch { toSuccess(d) }
                        }
                    }
                    3 -> {
                        UltraApplication.isConnected = false
                        // The countdown job is cancelled and cleared on every disconnect, before
                        // deciding what follows.
                        CountDownController.timerJob?.cancel(null)
                        CountDownController.timerJob = null
                        // The order of these branches matters. A pending reconnect, such as a
                        // server switch, connects again first. A timeout disconnect only resets
                        // its flag. Only a plain disconnect counts as a user stop and opens
                        // DisconnectActivity.
                        if (d.isReconnect) {
                            d.connect()
                        } else if (d.isTimedOut) {
                            d.isTimedOut = false
                        } else {
                            AnalyticsUtil.logEventAndNet("stop_vpn_success", null)
                            HomeActivity.isConnecting = false
                            d.isReconnect = false
                            d.rotateAnimation.value.cancel()
                            d.showDisconnectedState()
                            d.startActivity(Intent(d, DisconnectActivity::class.java))
                        }
                    }
                    else -> {
                        d.showDisconnectedState()
                    }
                }
            }
            2 -> {
                // ad reward for adding time
                val success = arg as Boolean
                // Clearing serverRequested lets HomeClickListener accept add-time and server taps
                // again.
                d.serverRequested = false
                // Thirty minutes are added when the ad succeeded, when the user is ad-free, or
                // when the addTime ad cannot be shown at all. Only a failed ad that could have
                // shown adds nothing.
                if (success || AppContextHolder.adFree) {
                    CountDownController.addThirtyMinutes()
                    d.showSuccessDialog("+ 30 mins")
                } else if (!AdUtil.canShow("addTime")) {
                    CountDownController.addThirtyMinutes()
                    d.showSuccessDialog("+ 30 mins")
                }
            }
            3 -> {
                // ad reward before going to server list
                arg as Boolean
                // The ad result is ignored, and the route screen opens either way if its launcher
                // exists.
                d.serverRequested = false
                val launcher = d.routeLauncher
                if (launcher != null) {
                    launcher.launch(Intent(d, RouteActivity::class.java))
                }
            }
            4 -> {
                // connection failed
                arg as Boolean
                // All connecting state is reset before FailActivity opens, so the connect button
                // works again afterwards.
                d.serverRequested = false
                d.isReconnect = false
                d.rotateAnimation.value.cancel()
                HomeActivity.isConnecting = false
                d.showDisconnectedState()
                val launcher = d.failLauncher
                if (launcher != null) {
                    launcher.launch(Intent(d, FailActivity::class.java))
                }
            }
            5 -> {
                // main connect button
                arg as View
                // A tap while a connection is in progress is ignored.
                if (!HomeActivity.isConnecting) {
                    AnalyticsUtil.logEventAndNet("start_vpn", null)
                    d.connect()
                }
            }
            else -> {
                // connection succeeded
                val showAd = arg as Boolean
                // Any kind not matched above lands here.
                if (showAd) {
                    val application: Application = AppContextHolder.getApplication()
                    val tracker = EventTracker(application, null)
                    if (!TrackerGuard.isCrashing(tracker)) {
                        try {
                            tracker.track(null, "show_success")
                        } catch (e: Throwable) {
                            TrackerGuard.handle(tracker, e)
                        }
                    }
                }
                // The cached ad scene depends on whether this success followed a reconnect, so
                // isReconnect must be read here, before it is cleared below.
                val adScene = if (d.isReconnect) "reConnect" else "connect"
                BaseActivity.cacheAd(adScene)
                d.dismissLoading()
                d.rotateAnimation.value.cancel()
                HomeActivity.isConnecting = false
                d.isReconnect = false
                d.showConnectedState()
                val intent = Intent(d, SuccessActivity::class.java).apply {
                    // The showAd value is forwarded to SuccessActivity as the show extra.
                    putExtra("show", showAd)
                }
                val launcher = d.successLauncher
                if (launcher != null) {
                    launcher.launch(intent)
                }
            }
        }
    }
}
