/*
 * Tests UltraVpnApi.startVpn and UltraVPNService end to end. ShadowTunBuilder replaces
 * VpnService.Builder's verifyApp and establish, records the routes and disallowed apps it was
 * given in companion fields, and hands out a descriptor whose close sets tunClosed. Each test
 * calls startVpn and checks the temporary profile it built, then runs the service on the intent
 * startVpn queued. It then waits for StatusLiveData to reach a status and reads what the shadow
 * recorded, in that order. The shadow's fields are shared across tests and are overwritten on
 * every establish.
 */
package com.welreren.stroke

import android.content.Intent
import android.net.RouteInfo
import android.net.VpnService
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import com.valtavo.ultra.link.data.HomeStatus
import com.valtavo.ultra.link.data.ServerBean
import com.valtavo.ultra.link.data.StatusLiveData
import com.valtavo.ultra.link.data.toConfig
import com.welreren.stroke.core.UltraProfileManager
import com.welreren.stroke.core.UltraVPNService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import java.io.FileDescriptor

/**
 * The system's side of the tun: Robolectric has no VPN or package manager service, so every package
 * counts as installed and establish keeps the routes and apps it was given and hands out a tun that
 * records its close (a real close needs java.io opened to Robolectric).
 */
@Implements(VpnService.Builder::class)
class ShadowTunBuilder {
    /**
     * Robolectric injects the Builder being shadowed, so establish can read the routes and config
     * it was given.
     */
    @RealObject
    lateinit var builder: VpnService.Builder

    @Implementation
    fun verifyApp(packageName: String) {
    }

    @Implementation
    fun establish(): ParcelFileDescriptor {
        // "-" marks a route left out of the tunnel.
        routes = builder.routes().map { (if (it.type == RouteInfo.RTN_THROW) "-" else "") + it.destination }
        // Builder does not expose the disallowed apps, so they are read from its private mConfig
        // by reflection.
        disallowed = ReflectionHelpers.getField<com.android.internal.net.VpnConfig>(builder, "mConfig").disallowedApplications
        // This is reset on each establish so that a close from an earlier tunnel cannot satisfy a
        // later check.
        tunClosed = false
        dalvik.system.CloseGuard.setEnabled(false) // the stand-in tun holds no descriptor to leak
        // FileDescriptor() refers to no open file, and close is overridden so that it only records
        // the call.
        return object : ParcelFileDescriptor(FileDescriptor()) {
            override fun close() {
                tunClosed = true
            }
        }
    }

    companion object {
        var routes: List<String>? = null
        var disallowed: List<String>? = null
        var tunClosed = false
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTunBuilder::class])
class UltraVpnApiTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = ServerBean(
        "United States", "US", "CA", "Los Angeles", "us1", "udp", "127.0.0.1", 1194, "infinite",
        1, 1, "server", "SHA256", "block-outside-dns", 3, "CA PEM", "CERT PEM", "KEY PEM", "TLS PEM"
    )

    @Before
    fun setUp() {
        // A fresh StatusLiveData for each test keeps an earlier test's status from satisfying
        // awaitStatus.
        StatusLiveData.instance = StatusLiveData()
    }

    /** Runs UltraVPNService on the intent startVpn sent, as the system would. */
    private fun startService(): UltraVPNService {
        // This is the intent startVpn queued; the service is created and given onStartCommand with
        // flags 0 and start id 1.
        val intent = shadowOf(context).nextStartedService
        return Robolectric.buildService(UltraVPNService::class.java, intent).create().startCommand(0, 1).get()
    }

    private fun awaitStatus(expected: HomeStatus) {
        // Up to 200 rounds of idling and 10 ms sleeps; the final assertEquals reports the status
        // actually reached.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (StatusLiveData.instance!!.value == expected) return
            Thread.sleep(10)
        }
        assertEquals(expected, StatusLiveData.instance!!.value)
    }

    @Test
    fun startVpnConnectsAndBinderStopDisconnects() {
        // The last argument false asks for no route exclusion, and the list names the apps to keep
        // out of the tunnel.
        UltraVpnApi.startVpn(context, server.toConfig(), "US", "user", "secret", listOf("com.example.kept.out"), false)
        val profile = UltraProfileManager.getTemporaryProfile()
        assertEquals("127.0.0.1", profile.mServerName)
        assertEquals(1194, profile.mServerPort)
        assertEquals("user", profile.mUsername)
        assertEquals("secret", profile.mPassword)
        // True means mAllowedAppsVpn lists apps kept out, not apps let in.
        assertTrue(profile.mAllowedAppsVpnAreDisallowed)
        assertEquals(setOf("com.example.kept.out"), profile.mAllowedAppsVpn)
        assertTrue(profile.mUseDefaultRoute)

        val service = startService()
        awaitStatus(HomeStatus.VPN_GENERATE_CONFIG_SUCCESS)
        assertEquals(listOf("0.0.0.0/0"), ShadowTunBuilder.routes)
        assertEquals(listOf("com.example.kept.out"), ShadowTunBuilder.disallowed)

        // Binding with the START_SERVICE action gives the internal binder through which the VPN is
        // stopped.
        val binder = service.onBind(Intent(context, UltraVPNService::class.java).setAction(UltraVPNService.START_SERVICE))
        assertTrue(IOpenVPNServiceInternal.Stub.asInterface(binder).stopVPN(false))
        awaitStatus(HomeStatus.VPN_DISCONNECTED)
        assertTrue(ShadowTunBuilder.tunClosed)
    }

    @Test
    fun refusesEmptyConfigAndConfigWithoutRemote() {
        val empty = assertThrows(RemoteException::class.java) {
            UltraVpnApi.startVpn(context, "", "US", "user", "secret", null, false)
        }
        assertEquals("config is empty", empty.message)
        // Removes every line starting with "remote " from a config that is otherwise valid.
        val noRemote = server.toConfig().lines().filterNot { it.startsWith("remote ") }.joinToString("\n")
        val refused = assertThrows(RemoteException::class.java) {
            UltraVpnApi.startVpn(context, noRemote, "US", "user", "secret", null, false)
        }
        assertEquals("No remote server in config", refused.message)
    }

    @Test
    fun routeExclusionFromAclTurnsDefaultRouteOff() {
        // The last argument true turns on route exclusion, so the profile gets excluded routes
        // instead of the default route.
        UltraVpnApi.startVpn(context, server.toConfig(), "US", "user", "secret", null, true)
        val profile = UltraProfileManager.getTemporaryProfile()
        assertFalse(profile.mUseDefaultRoute)
        // A newline-separated list ending in a newline: the three private ranges, link-local and
        // the shared address space.
        assertEquals("10.0.0.0/8\n172.16.0.0/12\n192.168.0.0/16\n169.254.0.0/16\n100.64.0.0/10\n", profile.mExcludedRoutes)
        startService()
        awaitStatus(HomeStatus.VPN_GENERATE_CONFIG_SUCCESS)
        // The default route comes first, then each excluded range as a throw route, in the
        // profile's order.
        assertEquals(listOf("0.0.0.0/0", "-10.0.0.0/8", "-172.16.0.0/12", "-192.168.0.0/16", "-169.254.0.0/16", "-100.64.0.0/10"), ShadowTunBuilder.routes)
    }
}
