package tracking

import app.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics

/** Hands out the app's analytics instance. */
object AdsConfigProvider {
    @JvmStatic
    fun getAnalytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(AppContextHolder.getApplication())
}
