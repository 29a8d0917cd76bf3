package tracking

import app.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics

/** Hands out the app's analytics instance. */
object AnalyticsProvider {
    /**
     * Built from the application AppContextHolder holds, so that must be set before the first
     * call.
     */
    @JvmStatic
    fun getAnalytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(AppContextHolder.getApplication())
}
