package com.valtavo.ultra.link.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the most recently created, started or resumed activity in a static field for
 * ReOpenObserver.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    companion object {
        var currentActivity: Activity? = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the tracked activity itself is destroyed, so one that finishes after
        // starting another leaves the new one tracked.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }
}
