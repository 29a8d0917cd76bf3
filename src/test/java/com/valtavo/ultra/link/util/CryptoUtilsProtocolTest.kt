package com.valtavo.ultra.link.util

import com.valtavo.ultra.stub.ApiStubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URL

/** The app's request encryption against the API stand-in: a key, IV or charset mismatch fails here. */
class CryptoUtilsProtocolTest {

    @Test
    fun appEncryptedParamsAreDecryptedByTheStandIn() {
        val server = ApiStubServer.start(0)
        try {
            val params = """{"name":"connect","value":"Zürich"}"""
            // the body ApiServerPost.post writes
            val body = "{\"uJVmFAtw\":\"${CryptoUtils.encryptAes(params)}\"}"
            val connection = URL(server.baseUrl + "/api/v2/event/report").openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
            val answer = connection.inputStream.bufferedReader().use { it.readText() }

            assertEquals("""{"code":0,"data":""}""", answer)
            assertEquals("/api/v2/event/report $params", server.requests.single().toString())
        } finally {
            server.stop()
        }
    }
}
