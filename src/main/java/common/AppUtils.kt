package common

import android.util.Log

/** Small app helpers. */
object AppUtils {
    /** Logs each field of a request, one line per key. */
    @JvmStatic
    fun logFields(fields: Map<String, String>) {
        // Values are logged exactly as given, one debug line per entry, so an empty map logs
        // nothing.
        fields.forEach { (key, value) -> Log.d("AppUtils", "$key=$value") }
    }
}
