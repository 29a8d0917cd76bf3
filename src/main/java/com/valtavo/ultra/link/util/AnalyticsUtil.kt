/*
 * Sends named events with string parameters to Firebase Analytics. The instance is fetched from
 * AnalyticsProvider on first use and then reused. logEventAndNet logs the same way and also calls
 * the map's logEventAndNet on an IO coroutine, reporting any exception to CrashReporter instead of
 * throwing.
 */
package com.valtavo.ultra.link.util

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import crash.CrashReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.AnalyticsProvider

object AnalyticsUtil {

    private val analytics: Lazy<FirebaseAnalytics> =
        lazy { AnalyticsProvider.getAnalytics() }

    @JvmStatic
    fun logEvent(name: String, eventParams: Map<String, String>?) {
        analytics.value.apply {
            val bundle = Bundle()
            // A null map logs the event with an empty Bundle.
            eventParams?.entries?.forEach {
                bundle.putString(it.key, it.value)
            }
            logEvent(name, bundle)
        }
    }
    @JvmStatic
    fun logEventAndNet(name: String, eventParams: Map<String, String>?) {
        logEvent(name, eventParams)
        // A new scope is made on each call and nothing waits for it, so the caller returns before
        // the network step finishes.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                eventParams.logEventAndNet(name)
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
            }
        }
    }
}
