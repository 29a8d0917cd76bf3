package com.valtavo.ultra.link

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.valtavo.ultra.link.repository.ServerRepository
import com.valtavo.ultra.stub.ApiStubServer
import com.welreren.stroke.core.UltraVPNService
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the app (README "Run"; not part of the default test run): the back-end stand-in, then the app from its
 * manifest (UltraApplication, then the launcher activity), following each screen it starts.
 */
@RunWith(RobolectricTestRunner::class)
class AppRun {
    companion object {
        private lateinit var backEnd: ApiStubServer

        @BeforeClass @JvmStatic
        fun startBackEnd() {
            backEnd = ApiStubServer.start(0)
            // Set before each test's application starts, so its first requests reach the stub.
            System.setProperty("ultra.api.base", backEnd.baseUrl)
        }

        @AfterClass @JvmStatic
        fun stopBackEnd() = backEnd.stop()
    }

    /** Lets the main looper run (with its clock) until [done] holds or [millis] of real time passed. */
    private fun runUntil(millis: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            // Each step moves the looper clock 100 ms. The loop ends on done or on the real-time
            // limit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        // the system's part: binding the VPN service hands out its binder
        val service = Robolectric.buildService(UltraVPNService::class.java).create().get()
        // A bindService for UltraVPNService then receives this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, UltraVPNService::class.java),
            service.onBind(Intent(app, UltraVPNService::class.java).setAction(UltraVPNService.START_SERVICE)))
        // The chain starts from the manifest's launcher intent.
        var next: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (next != null) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(next.component!!.className) as Class<Activity>
            println("screen: ${screen.simpleName}")
            Robolectric.buildActivity(screen, next).setup()
            // Cleared so the loop ends when a screen starts nothing within five seconds.
            next = null
            runUntil(5000) { shadowOf(app).peekNextStartedActivity() != null }
            // Taking the intent lets the next peek see only a later start.
            next = shadowOf(app).nextStartedActivity
        }
        // "new" means the list came from the back end.
        runUntil(5000) { ServerRepository.source == "new" }
        println("servers: ${ServerRepository.getRoutes().size} (${ServerRepository.source})")
    }
}
