package crash

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The app's crash reporting: Crashlytics, as the app code and its SDK handlers call it. */
object CrashReporter {
    @JvmStatic
    fun getInstance(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    @JvmStatic
    fun report(context: Context, throwable: Throwable) {
        getInstance().recordException(throwable)
    }
}
