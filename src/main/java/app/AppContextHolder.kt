package app

import android.app.Application
import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

/** Holds the application and the app-wide state that the screens and SDK parts share. */
object AppContextHolder {
    /**
     * Until setApplication runs, every member that reads it throws. UltraApplication.onCreate sets
     * it before starting anything else.
     */
    private lateinit var application: Application

    /** Set by the SDK parts (app/tasks, app/sdk) once they may run. */
    @JvmField
    val enabled = AtomicBoolean(false)

    /** The bound VPN service, kept while the home screen has it. */
    @JvmStatic
    var vpnService: Any? = null

    /** The VIP flag, kept where billing saves it. */
    @JvmStatic
    var isVip: Boolean
        get() = application.getSharedPreferences("billing", Context.MODE_PRIVATE).getBoolean("isVip", false)
        set(value) {
            // apply() writes to disk in the background, and a read right after already sees the
            // new value.
            application.getSharedPreferences("billing", Context.MODE_PRIVATE).edit().putBoolean("isVip", value).apply()
        }

    /** No ads for a VIP. */
    @JvmStatic
    val adFree: Boolean get() = isVip

    /**
     * Reads the same billing flag as adFree.
     */
    @JvmStatic
    val adsDisabled: Boolean get() = isVip

    /** The subscription screen closes once the purchase made the user VIP. */
    @JvmStatic
    val shouldFinish: Boolean get() = isVip

    @JvmStatic
    fun setApplication(app: Application) {
        application = app
    }

    @JvmStatic
    fun getApplication(): Application = application

    @JvmStatic
    fun getContext(): Context = application

    @JvmStatic
    fun getAppId(): String = application.packageName
}
