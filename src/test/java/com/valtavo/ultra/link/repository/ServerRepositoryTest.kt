/*
 * Tests ApiServer and ServerRepository against ApiStubServer. Registration stores the country code
 * from the answer, and the ids stay the same when no idfa value is stored. The fetched list is
 * pinged and the fastest reachable server selected. autoFast falls back from an unreachable pick
 * only in smart mode. A non-zero answer code gives null and keeps the cached list, and a logged
 * event reaches the event endpoint.
 */
package com.valtavo.ultra.link.repository

import android.app.Application
import androidx.datastore.preferences.core.edit
import app.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.valtavo.ultra.link.api.ApiServer
import com.valtavo.ultra.link.datastore.UltraDataStore
import com.valtavo.ultra.link.datastore.dataStore
import com.valtavo.ultra.link.util.AnalyticsUtil
import com.valtavo.ultra.stub.ApiStubServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application: the app's own start fetches the list in the background, which would race these checks.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerRepositoryTest {
    private lateinit var server: ApiStubServer

    @Before
    fun startStandIn() {
        // The repository and analytics code reach the app through AppContextHolder, which a plain
        // Application never sets, so each test sets it first.
        AppContextHolder.setApplication(RuntimeEnvironment.getApplication())
        // Port 0 lets the stub take any free port, which baseUrl then carries.
        server = ApiStubServer.start(0)
        System.setProperty("ultra.api.base", server.baseUrl)
    }

    @After
    fun stopStandIn() {
        server.stop()
        System.setProperty("ultra.api.base", "http://127.0.0.1:9")
    }

    @Test
    fun registerStoresTheCountryFromTheAnswer() = runBlocking {
        ApiServer.register()
        // The stub's register answer carries US, which must land as the code user property and set
        // the stored flag.
        assertEquals("US", FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).userProperties["code"])
        assertTrue(UltraDataStore.userPropertySetFlow.first())
        // last() checks that register was the latest request the stub received.
        assertEquals("/api/v1/device/register", server.requests.last().path)
    }

    @Test
    fun withoutAnAdidTheIdsStayTheSame() = runBlocking {
        // Removes the stored idfa value; init must then leave userId and clientKey equal to the
        // stored uuid and idfa values.
        UltraDataStore.application.dataStore.edit { it.remove(UltraDataStore.idfaKey) }
        ApiServer.init(RuntimeEnvironment.getApplication())
        assertEquals(ApiServer.userId, UltraDataStore.uuidFlow.first())
        assertEquals(ApiServer.clientKey, UltraDataStore.idfaFlow.first())
    }

    @Test
    fun fetchedListIsDecryptedPingedAndFastestSelected() = runBlocking {
        ServerRepository.refreshServer()
        assertEquals("new", ServerRepository.source)
        val us = ServerRepository.servers!!
        assertEquals(listOf("US East", "US West", "US Central (closed port)"), us.map { it.name })
        // The entry on port 1 cannot be reached, so its ping fails and its quality stays 0.
        val closed = us.single { it.port == 1 }
        assertEquals(0, closed.quality)
        val reachable = us.filter { it.quality > 0 }
        assertEquals(2, reachable.size)
        assertTrue(reachable.all { it.latency >= 0 })
        val selected = UltraDataStore.dataFlow().first()!!
        // Compares latencies rather than names, so a tie between the two reachable servers still
        // passes.
        assertEquals(reachable.minOf { it.latency }, reachable.single { it.name == selected.name }.latency)
        assertEquals(6, ServerRepository.getRoutes().size)
    }

    @Test
    fun autoFastFallsBackFromAnUnreachableSelection() = runBlocking {
        ServerRepository.refreshServer()
        val closed = ServerRepository.servers!!.single { it.port == 1 }
        // With smart on, an unreachable selection is replaced by one of the two reachable servers;
        // with smart off, the failure callback runs instead.
        UltraDataStore.setSelect(closed)
        UltraDataStore.setSmart(true)
        var chosen: String? = null
        ServerRepository.autoFast({ chosen = it.name }, { chosen = "fail" })
        assertTrue(chosen, chosen == "US East" || chosen == "US West")

        UltraDataStore.setSelect(closed)
        UltraDataStore.setSmart(false)
        ServerRepository.autoFast({ chosen = it.name }, { chosen = "fail" })
        assertEquals("fail", chosen)
    }

    @Test
    fun nonZeroCodeGivesNullAndKeepsTheCachedList() = runBlocking {
        ServerRepository.refreshServer()
        val cached = ServerRepository.servers
        // failCode makes the stub answer with that code; it is set before each call that must see
        // the failing answer.
        server.failCode = 1001
        assertNull(ApiServer.post("/api/v3/server/poov", null).first())
        server.failCode = 1001
        ServerRepository.refreshServer()
        // assertSame: the very list object fetched earlier stays, not a new one.
        assertSame(cached, ServerRepository.servers)
    }

    @Test
    fun loggedEventReachesTheStandIn() {
        AnalyticsUtil.logEventAndNet("vpn_agree", mapOf("info" to "x"))
        val deadline = System.currentTimeMillis() + 5000
        // logEventAndNet sends in the background, so this polls the recorded requests for up to 5
        // s of real time.
        while (server.requests.none { it.path == "/api/v2/event/report" } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        val event = server.requests.first { it.path == "/api/v2/event/report" }
        assertTrue(event.json, event.json.contains("vpn_agree") && event.json.contains("info"))
    }
}
