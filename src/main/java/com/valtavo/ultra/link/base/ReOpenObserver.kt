/*
 * Shows the hot-open ad screen when the observed lifecycle owner reaches ON_START, starting
 * ReOpenActivity from whichever activity ActivityTracker last recorded. Every other lifecycle
 * event is ignored.
 */
package com.valtavo.ultra.link.base

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.valtavo.ultra.ad.AdUtil
import com.valtavo.ultra.link.ui.HomeActivity
import com.valtavo.ultra.link.ui.ReOpenActivity
import app.AppContextHolder

class ReOpenObserver(private val tracker: ActivityTracker) : LifecycleEventObserver {

    // When the app comes back to the foreground, open the hot-open ad screen if allowed
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // Each check below returns early, so the screen opens only after all of them pass
                // and canShow allows the hot_open position.
                if (AppContextHolder.adsDisabled) return
                if (HomeActivity.isConnecting) {
                    return
                }
                val activity = ActivityTracker.currentActivity ?: return
                // Screens are matched by their simple class name as a string, so renaming any of
                // these screens silently drops it from the exclusions.
                if (activity::class.java.simpleName == "AdActivity") {
                    return
                }
                if (activity::class.java.simpleName == "ReOpenActivity") {
                    return
                }
                if (activity::class.java.simpleName == "LaunchActivity") {
                    return
                }
                if (AdUtil.nonNativeShowing) {
                    return
                }
                if (AdUtil.canShow("hot_open")) {
                    val intent = Intent(activity, ReOpenActivity::class.java)
                    activity.startActivity(intent)
                }
            }
            else -> {}
        }
    }
}
