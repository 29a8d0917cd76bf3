package com.valtavo.ultra.link.datastore

import com.valtavo.ultra.link.data.ServerBean
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UltraDataStoreTest {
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
