/*
 * Drives HomeActivity end to end under Robolectric against a real UltraVPNService instance and
 * ApiStubServer. A connect taps the button, answers the VPN consent request, runs the service
 * start command and follows each screen started. The helpers idle the looper until a condition
 * holds, take the next started activity and bind the service as the system would. setUp resets
 * static state and waits for the app start's server fetch before building the screen, since tests
 * read and change the selected server in UltraDataStore. The tests cover reconnecting after a new
 * pick, countdown expiry, no reachable server, a network in China, a VIP purchase and the add-time
 * buttons.
 */
package com.valtavo.ultra.link.ui

import android.app.Activity
import app.AppContextHolder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.valtavo.ultra.link.base.AppConstants
import com.valtavo.ultra.link.util.BillingUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import app.res.IdRes
import com.valtavo.ultra.ad.awaitAdLoaders
import com.valtavo.ultra.link.base.UltraApplication
import com.valtavo.ultra.link.data.ServerBean
import com.valtavo.ultra.link.data.StatusLiveData
import com.valtavo.ultra.link.data.displayName
import com.valtavo.ultra.link.datastore.UltraDataStore
import com.valtavo.ultra.link.dialog.OutOfAppDialog
import com.valtavo.ultra.link.repository.ServerRepository
import com.valtavo.ultra.link.vm.CountDownController
import com.valtavo.ultra.link.vm.TimerState
import com.valtavo.ultra.stub.ApiStubServer
import com.welreren.stroke.ShadowTunBuilder
import com.welreren.stroke.core.UltraProfileManager
import com.welreren.stroke.core.UltraVPNService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Idles the main looper (100 ms of its clock a step) until [done] holds, for at most 10 s. */
fun await(done: () -> Boolean) {
    // Real time bounds the wait while the looper clock moves 100 ms a step, so delayed work fires
    // without waiting for it in real time.
    val end = System.currentTimeMillis() + 10000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }
    // Checked again after the loop, so running out of time fails the test with "timed out" instead
    // of returning quietly.
    assertTrue("timed out", done())
}

/** The next screen started (waiting for it), as its intent. */
fun nextScreen(expected: Class<*>): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    await { app.peekNextStartedActivity() != null }
    // nextStartedActivity removes the intent it returns, so each call consumes one started screen;
    // an intent without a component shows its toString in the failure.
    return app.nextStartedActivity.also { assertEquals(expected.name, it.component?.className ?: it.toString()) }
}

/** What the system does when HomeActivity binds: hands out a new UltraVPNService's binder, returning the service. */
fun bindVpnService(): UltraVPNService {
    val app = RuntimeEnvironment.getApplication()
    val service = Robolectric.buildService(UltraVPNService::class.java).create().get()
    // The binder comes from onBind with the START_SERVICE action and is registered for this
    // component, so any bindService for UltraVPNService in the test gets this instance.
    val binder = service.onBind(Intent(app, UltraVPNService::class.java).setAction(UltraVPNService.START_SERVICE))
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, UltraVPNService::class.java), binder)
    return service
}

/** The Home screen against the VPN service and the back-end stand-in (whose server ports it listens on). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTunBuilder::class])
class HomeScreenTest {
    companion object {
        private lateinit var stub: ApiStubServer
        /**
         * Counts setUp runs; the stub lives for the whole class while each test gets a new
         * application, so its fetch requests add up one per test.
         */
        private var appStarts = 0

        @BeforeClass @JvmStatic
        fun startStub() {
            stub = ApiStubServer.start(0)
            System.setProperty("ultra.api.base", stub.baseUrl)
        }

        @AfterClass @JvmStatic
        fun stopStub() {
            stub.stop()
            System.setProperty("ultra.api.base", "http://127.0.0.1:9")
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: UltraVPNService
    private lateinit var screen: ActivityController<HomeActivity>
    private val home get() = screen.get()

    @Before
    fun setUp() {
        // These flags and the countdown controller are static and outlive a test's application, so
        // they are reset before each screen is built.
        HomeActivity.isConnecting = false
        UltraApplication.isConnected = false
        StatusLiveData.instance = null // a new process's: no last status to replay
        CountDownController.timerJob?.cancel()
        // Restarts the countdown at 3600000 ms (one hour); the add-time test counts its expected
        // durations from this value.
        CountDownController.stateFlow.value = TimerState(3600000, 0)
        // the system binds HomeActivity to this service instance and runs its start commands through the test
        service = bindVpnService()
        // Ads must be loadable before connect, since a connect may show its ad.
        awaitAdLoaders()
        // each app start fetches the list once and then picks the fastest server (which a test's own pick must follow)
        appStarts++
        await { stub.requests.count { it.path == "/api/v3/server/poov" } >= appStarts }
        // setup() runs create, start and resume, so the screen binds the service and shows its
        // views before a test touches them.
        screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        shadowOf(app).clearStartedServices() // the binding
    }

    @After
    fun tearDown() {
        // Destroys the activity so it does not live on into the next test.
        screen.destroy()
        UltraApplication.isConnected = false
        HomeActivity.isConnecting = false
        CountDownController.timerJob?.cancel()
    }

    private fun view(id: Int): View = home.findViewById(id)

    /** Taps connect and grants the VPN permission the system asks for. */
    private fun tapConnect() {
        view(IdRes.btn_start).performClick()
        grantConsent()
    }

    private fun grantConsent() {
        // The consent request appears as a started activity; returning RESULT_OK for it through
        // the shadow delivers onActivityResult as if the user agreed.
        await { shadowOf(app).peekNextStartedActivity() != null }
        shadowOf(home).receiveResult(shadowOf(app).nextStartedActivity, Activity.RESULT_OK, null)
    }

    /** Connects and runs the service start the app asked for; returns SuccessActivity's intent. */
    private fun connect(): Intent {
        tapConnect()
        // Robolectric does not run a started service by itself, so the captured intent is fed to
        // onStartCommand of the bound instance.
        await { shadowOf(app).peekNextStartedService() != null }
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        return nextScreen(SuccessActivity::class.java)
    }

    /**
     * The current selection, read blocking from the data store; the !! fails the test if none is
     * stored.
     */
    private fun selected(): ServerBean = runBlocking { UltraDataStore.dataFlow().first()!! }

    @Test
    fun connectReachesSuccessAndDisconnectReachesDisconnect() {
        // the apps chosen in the app filter are kept out of the tunnel
        app.getSharedPreferences(AppConstants.RECORD_FILTER_SHARED, 0).edit().putString("disAllow", "[\"com.example.two\"]").commit()
        val success = connect()
        assertTrue(success.getBooleanExtra("show", false)) // the connect ad was shown
        val profile = UltraProfileManager.getTemporaryProfile()
        assertEquals(selected().ip, profile.mServerName)
        assertEquals(selected().port, profile.mServerPort)
        // The filtered package must arrive as a disallowed set, not an allowed one.
        assertEquals(setOf("com.example.two"), profile.mAllowedAppsVpn)
        assertTrue(profile.mAllowedAppsVpnAreDisallowed)
        assertTrue(UltraApplication.isConnected)
        assertEquals(View.VISIBLE, view(IdRes.connected_layout).visibility)
        assertEquals(View.GONE, view(IdRes.def_layout).visibility)
        val screen = Robolectric.buildActivity(SuccessActivity::class.java, success).setup().get()
        // SuccessActivity fills its title later, so this waits for the selected server's display
        // name.
        await { screen.connectLineTitle.text == selected().displayName() }

        view(IdRes.tv_disconnect).performClick()
        // The disconnect tap must open DisconnectActivity and clear the connected flag.
        nextScreen(DisconnectActivity::class.java)
        assertFalse(UltraApplication.isConnected)
        assertEquals(View.VISIBLE, view(IdRes.def_layout).visibility)
    }

    @Test
    fun serverPickedWhileConnectedReconnectsAndCountdownAtZeroStops() {
        connect()
        view(IdRes.server_bt).performClick()
        val route = nextScreen(RouteActivity::class.java)
        // A reachable server on another port, so the tunnel's port shows whether the reconnect
        // happened.
        val other = ServerRepository.servers!!.first { it.quality > 0 && it.port != selected().port }
        runBlocking { UltraDataStore.setSelect(other) }
        // Returning RESULT_OK from RouteActivity makes the screen reconnect, which asks for
        // consent again and starts the service once more.
        shadowOf(home).receiveResult(route, Activity.RESULT_OK, null)
        grantConsent()
        await { shadowOf(app).peekNextStartedService() != null }
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        nextScreen(SuccessActivity::class.java)
        // the new tunnel runs on the selection (the pick, unless a background pick of the fastest overrode it)
        assertEquals(selected().port, UltraProfileManager.getTemporaryProfile().mServerPort)

        // Dropping the remaining time to 0 must end the connection and open DisconnectActivity.
        CountDownController.stateFlow.value = TimerState(0, 0)
        nextScreen(DisconnectActivity::class.java)
        assertFalse(UltraApplication.isConnected)
    }

    @Test
    fun noReachableServerOpensFailWhoseChangeRouteOpensTheList() {
        // With smart off, the app may not switch away from this unreachable selection.
        val closed = ServerRepository.servers!!.first { it.port == 1 }
        runBlocking { UltraDataStore.setSelect(closed); UltraDataStore.setSmart(false) }
        try {
            tapConnect()
            val fail = nextScreen(FailActivity::class.java)
            // The failure must leave isConnecting false and start no service.
            assertFalse(HomeActivity.isConnecting)
            assertNull(shadowOf(app).peekNextStartedService())
            // the failed probe's latency reads as in the server list
            val failScreen = Robolectric.buildActivity(FailActivity::class.java, fail).setup().get()
            // A failed probe's latency reads Timeout.
            await { failScreen.failRouteLatency.text == "Timeout" }
            // A RESULT_OK from FailActivity must open the route list.
            shadowOf(home).receiveResult(fail, Activity.RESULT_OK, null)
            nextScreen(RouteActivity::class.java)
        } finally {
            // Smart mode is switched back on in finally, whatever the outcome.
            runBlocking { UltraDataStore.setSmart(true) }
        }
    }

    @Test
    fun networkInChinaShowsTheBlockDialogAndStartsNothing() {
        // A network country of cn must make the tap show OutOfAppDialog instead of connecting.
        shadowOf(home.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("cn")
        view(IdRes.btn_start).performClick()
        // Runs the posted work so the dialog is showing before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is OutOfAppDialog && ShadowDialog.getLatestDialog().isShowing)
        assertFalse(HomeActivity.isConnecting)
        assertNull(shadowOf(app).peekNextStartedService())
    }

    @Test
    fun purchaseMakesVipWhichSkipsTheConnectAndAddTimeAds() {
        // A purchased subscription; querySub on an IO thread must turn it into
        // AppContextHolder.isVip.
        BillingClient.addTestPurchase(Purchase("vip-token", Purchase.PurchaseState.PURCHASED, false))
        try {
            GlobalScope.launch(Dispatchers.IO) { BillingUtils.querySub() }
            await { AppContextHolder.isVip }
            // For a VIP, connect's show extra is false; the default of true makes a missing extra
            // fail as well.
            assertFalse(connect().getBooleanExtra("show", true))
            val before = CountDownController.getAvailDuration()
            view(IdRes.tv_ad_time).performClick()
            // The ad-time button adds 30 minutes (1800000 ms) at once, with no ad to wait for.
            assertEquals(before + 30 * 60000, CountDownController.getAvailDuration())
        } finally {
            // Cleared in finally, so later queries in this process find no purchase.
            BillingClient.clearTestPurchases()
        }
    }

    @Test
    fun addTimeButtonsExtendTheCountdown() {
        view(IdRes.tv_add_time).performClick()
        // Add-time gives 20 minutes at once: 3600000 + 1200000 = 4800000 ms.
        assertEquals(3600000L + 20 * 60000, CountDownController.getAvailDuration())
        view(IdRes.tv_ad_time).performClick()
        // Without VIP, the ad button adds 30 more minutes only after its ad flow, so this waits
        // for 3600000 + 1200000 + 1800000 = 6600000 ms.
        await { CountDownController.getAvailDuration() == 3600000L + 50 * 60000 }
        shadowOf(Looper.getMainLooper()).idle()
        // The newest fragment reports the added time; its tv_time must read + 30 mins.
        assertEquals("+ 30 mins", (home.supportFragmentManager.fragments.last().view!!.findViewById<TextView>(IdRes.tv_time)).text)
    }
}
