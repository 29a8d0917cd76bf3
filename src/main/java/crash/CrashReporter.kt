/*
 * Sends caught exceptions to Firebase Crashlytics: report ignores its context and records the
 * throwable on the shared Crashlytics instance.
 */
package crash

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The app's crash reporting through Crashlytics. */
object CrashReporter {
    @JvmStatic
    fun getInstance(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    @JvmStatic
    fun report(context: Context, throwable: Throwable) {
        getInstance().recordException(throwable)
    }
}
