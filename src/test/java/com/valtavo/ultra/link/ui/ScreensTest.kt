/*
 * Drives the app's screens under Robolectric. The launcher hands over to Home, a return to the
 * foreground shows ReOpenActivity, which then finishes, a route picked in RouteActivity is stored
 * in UltraDataStore and returns RESULT_OK, and the smart screen flips a stored flag. The tests
 * share process-wide state: ActivityTracker.currentActivity, the single ProcessLifecycleOwner,
 * UltraDataStore and ServerRepository's routes. So each test that starts activities tears them
 * down, and the smart test clicks twice so that the flag ends as it began.
 */
package com.valtavo.ultra.link.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.res.IdRes
import com.valtavo.ultra.ad.awaitAdLoaders
import com.valtavo.ultra.link.base.ActivityTracker
import com.valtavo.ultra.link.datastore.UltraDataStore
import com.valtavo.ultra.link.repository.ServerRepository
import com.valtavo.ultra.link.ui.setting.SetActivity
import com.valtavo.ultra.link.ui.setting.SmartActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @Test
    fun launcherReachesHome() {
        awaitAdLoaders()
        bindVpnService()
        // setup() runs create, start and resume; by then the launcher is expected to have finished
        // itself, which is asserted below.
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val home = Robolectric.buildActivity(HomeActivity::class.java, nextScreen(HomeActivity::class.java)).setup().get()
        assertTrue(launcher.get().isFinishing)
        // the finished launcher goes after Home resumed, and Home stays the screen tracked for the hot open
        launcher.pause().stop().destroy()
        // Home must stay tracked even though the launcher's pause, stop and destroy ran after Home
        // resumed.
        assertSame(home, ActivityTracker.currentActivity)
    }

    @Test
    fun comingToTheForegroundShowsTheHotOpenAdThenGoesBack() {
        awaitAdLoaders()
        // what the system does at process start: the manifest's startup provider sets up ProcessLifecycleOwner
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.valtavo.ultra.link.androidx-startup")
        val set = Robolectric.buildActivity(SetActivity::class.java).setup()
        val reOpen = Robolectric.buildActivity(ReOpenActivity::class.java, nextScreen(ReOpenActivity::class.java)).setup()
        // ReOpenActivity is expected to close on its own, so the test waits for that rather than
        // asserting at once.
        await { reOpen.get().isFinishing }
        // back in the background, so the process lifecycle (one per JVM here) is stopped for the tests after this one
        reOpen.pause().stop().destroy()
        set.pause().stop().destroy()
        // ProcessLifecycleOwner sends its stop only after a delay once the last activity stops, so
        // the clock moves on one second before the state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().lifecycle.currentState)
    }

    @Test
    fun pickedRouteIsSavedAndReturnsOk() {
        // Index 1 is read below, so at least two routes must be loaded first.
        await { ServerRepository.getRoutes().size > 1 }
        val route = Robolectric.buildActivity(RouteActivity::class.java).setup().get()
        val list = route.findViewById<RecyclerView>(IdRes.recycler_route)
        val picked = route.listAdapter.routes!![1]
        // The route is stored directly, not through a click, to check that the list shows what is
        // stored.
        runBlocking { UltraDataStore.setSelect(picked) }
        // the selection is marked on its own row only (each server has its own address)
        await {
            // Passing (0, 0) gives UNSPECIFIED measure specs, and the layout at 1080×2000 makes
            // the list bind rows as children whose markers can be counted.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            (0 until list.childCount).count { list.getChildAt(it).findViewById<android.view.View>(IdRes.route_center).alpha == 1f } == 1
        }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(IdRes.route_item).performClick()
        await { route.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(route).resultCode)
        val saved = runBlocking { UltraDataStore.dataFlow().first() }!!
        // Only the name and port are compared, not the whole object.
        assertEquals(picked.name to picked.port, saved.name to saved.port)
    }

    @Test
    fun smartSwitchTogglesTheStoredFlag() {
        val smart = Robolectric.buildActivity(SmartActivity::class.java).setup().get()
        val before = runBlocking { UltraDataStore.smartFlow.first() }
        // The switch state loads asynchronously, so the screen is first matched to the stored
        // value.
        await { smart.smartEnabled == before }
        smart.image.performClick()
        await { runBlocking { UltraDataStore.smartFlow.first() } == !before }
        await { smart.smartEnabled == !before }
        // The second click puts the starting value back for later tests.
        smart.image.performClick()
        await { runBlocking { UltraDataStore.smartFlow.first() } == before }
    }
}
