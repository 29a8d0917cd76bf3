package com.valtavo.ultra.link.datastore

import android.app.Application
import app.AppContextHolder
import com.valtavo.ultra.link.data.ServerBean
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application: the app's own start selects the fastest server in the background, racing these checks.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UltraDataStoreTest {
    @Before
    fun setUp() = AppContextHolder.setApplication(RuntimeEnvironment.getApplication())

    private val server = ServerBean(
        "Japan", "JP", "Tokyo", "Tokyo", "Japan", "udp", "127.0.0.1", 47314, "infinite",
        1, 1, "server", "SHA256", "1", 3, "ca", "cert", "key", "tls"
    )

    @Test
    fun selectedServerComesBackFromItsFlow() = runBlocking {
        UltraDataStore.setSelect(server)
        assertEquals(server, UltraDataStore.dataFlow().first())
        assertEquals(server, UltraDataStore.selectFlow().first())
        UltraDataStore.setSelect(null)
        assertEquals(null, UltraDataStore.getDataFlow().first())
    }

    @Test
    fun smartFlagRoundTrip() = runBlocking {
        UltraDataStore.setSmart(true)
        assertTrue(UltraDataStore.serverFlow.first())
        UltraDataStore.setSmart(false)
        assertFalse(UltraDataStore.serverFlow.first())
    }
}
