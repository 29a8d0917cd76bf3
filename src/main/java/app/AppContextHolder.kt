package app

import android.app.Application
import android.content.Context

/** The one holder of the application and the app-wide state that the screens and SDK parts share. */
object AppContextHolder {
    private lateinit var application: Application

    @JvmStatic
    fun setApplication(app: Application) {
        application = app
    }

    @JvmStatic
    fun getApplication(): Application = application

    @JvmStatic
    fun getContext(): Context = application
}
