/*
 * Keeps the app's server list and picks a server to connect to. The encrypted list text can come
 * from saved preferences, a bundled raw resource or a network post. setServers stores, decrypts
 * and parses that text, puts the "US" entries in servers and every other key's entries in
 * pingFlows. ping times a TCP connect and writes latency and quality back into the same
 * ServerBean, so pingFast, pingOther and autoFast read results from these shared objects.
 */
package com.valtavo.ultra.link.repository

import android.content.Context
import android.util.Base64
import com.google.gson.JsonSyntaxException
import com.valtavo.ultra.link.R
import com.valtavo.ultra.link.api.ApiServer
import com.valtavo.ultra.link.data.DataBean
import com.valtavo.ultra.link.data.ServerBean
import com.valtavo.ultra.link.datastore.PreferenceFlow
import com.valtavo.ultra.link.datastore.UltraDataStore
import com.valtavo.ultra.link.datastore.getDataStore2
import com.valtavo.ultra.link.util.CryptoUtils
import com.valtavo.ultra.link.util.JsonUtils
import com.orhanobut.logger.Logger
import crash.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlin.random.Random
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.net.Socket
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object ServerRepository {
    /**
     * Set to "last" for the saved copy and "new" for a network answer; it stays "def" when only
     * the raw resource was used.
     */
    var source: String = "def"

    var servers: List<ServerBean>? = null
    val pingFlows: ArrayList<ServerBean> = ArrayList()

    suspend fun autoFast(onSuccess: (ServerBean) -> Unit, onFail: () -> Unit) {
        suspend fun auto() {
            if (!UltraDataStore.smartFlow.first()) {
                onFail()
                return
            }
            val fastServer = pingFast()
            if (fastServer != null) {
                onSuccess(fastServer)
            } else {
                onFail()
            }
        }

        val select = UltraDataStore.dataFlow().first()
        if (select == null) {
            auto()
            return
        }
        // ping updates the latency of the selected server in place
        ping(select).first()
        // The stored selection is kept only when its fresh latency is positive; otherwise auto()
        // searches for the fastest server if the smart setting is on.
        if (select.latency > 0) {
            onSuccess(select)
        } else {
            auto()
        }
    }

    suspend fun initServers(context: Context) {
        // A non-empty saved list wins over the bundled resource, and either one is parsed with
        // ping = true, so a random "US" server is selected before the fastest is searched.
        val cache = PreferenceFlow(getDataStore2(UltraDataStore.application).data, 1).firstOrNull() as String?
        if (!cache.isNullOrEmpty()) {
            source = "last"
            setServers(cache, true)
        } else {
            // fall back to the server list bundled as a raw resource
            val raw: String? = try {
                val stream = context.resources.openRawResource(R.raw.anim)
                val reader = BufferedReader(InputStreamReader(stream))
                val builder = StringBuilder()
                reader.use {
                    // Lines are joined without separators, so line breaks in the resource are
                    // dropped before decoding.
                    it.lineSequence().forEach { line ->
                        builder.append(line)
                    }
                }
                builder.toString().trim()
            } catch (e: Exception) {
                CrashReporter.getInstance().log("load_raw_line")
                CrashReporter.getInstance().recordException(e)
                null
            }
            if (raw != null) {
                setServers(raw, true)
            }
        }
        // Runs after the local list in every case; each non-null answer replaces the list with
        // ping = false, so no random pick is made.
        ApiServer.post(
            "/api/v3/server/poov",
            null
        ).collect { data ->
            if (data != null) {
                source = "new"
                setServers(data, false)
            }
        }
    }

    fun ping(server: ServerBean): Flow<ServerBean> {
        return flow {
            try {
                val socket = Socket()
                val start = System.currentTimeMillis()
                // The connect attempt is bounded at 1000 ms, and the measured time also covers the
                // close.
                socket.connect(
                    InetSocketAddress(server.ip, server.port),
                    1000
                )
                socket.close()
                val end = System.currentTimeMillis()
                server.latency = end - start
                // Example: 250 ms is above 200 but not above 600, giving quality 2; quality 0
                // marks a failed attempt.
                server.quality = when {
                    server.latency > 600 -> 1
                    server.latency > 200 -> 2
                    else -> 3
                }
                emit(server)
            } catch (e: Exception) {
                server.latency = -1 * System.currentTimeMillis()
                server.quality = 0
                emit(server)
            }
        }.catch { cause ->
            server.latency = System.currentTimeMillis()
            server.quality = 0
            emit(server)
        }.flowOn(Dispatchers.IO)
    }

    suspend fun pingFast(): ServerBean? {
        var fastServer: ServerBean? = null
        // All servers are pinged at once through merge, and quality 0 results are dropped; the
        // lowest latency seen wins, so this waits for every connect or its timeout. With a null
        // list or no reachable server the result is null and the selection is left alone.
        servers?.map { server ->
            ping(server)
        }?.asIterable()?.merge()?.filter {
            it.quality > 0
        }?.collect {
            if (fastServer == null || it.latency < fastServer!!.latency) {
                fastServer = it
            }
        }
        fastServer?.let {
            Logger.t("pingFast").d(it.toString())
            UltraDataStore.setSelect(it)
        }
        return fastServer
    }

    suspend fun pingOther() {
        // Collected only for the side effect of updating latency and quality on each ServerBean in
        // pingFlows.
        pingFlows.map { server ->
            ping(server)
        }.asIterable().merge().collect {

        }
    }

    /** Every server of the list: the main ones, then the other countries'. */
    fun getRoutes(): List<ServerBean> = (servers ?: emptyList()) + pingFlows

    suspend fun load() = refreshServer()

    /**
     * Unlike initServers, only the first emission of the post is used, and a null answer changes
     * nothing.
     */
    suspend fun refreshServer() {
        val data = ApiServer.post(
            "/api/v3/server/poov",
            null
        ).firstOrNull()
        if (data != null) {
            source = "new"
            setServers(data, false)
        }
    }

    suspend fun setServers(data: String, ping: Boolean) {
        // Stored before decryption, so the text is kept even when it fails to decrypt or parse.
        UltraDataStore.setServers(data)
        var jsonStr = ""
        try {
            // characters 117..133 hold the IV, the rest is the Base64 ciphertext
            val rsaStr = data.substring(0, 117)
            val ivStr = data.substring(117, 133)
            val aesStr = data.substring(133)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val secretKeySpec = SecretKeySpec(CryptoUtils.aesKey, "AES")
            cipher.init(
                Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(
                    ivStr.toByteArray()
                )
            )
            // The IV characters are left out of the Base64 input: the text before them and the
            // text after them are joined and decoded together.
            val result: ByteArray = cipher.doFinal(
                Base64.decode(
                    rsaStr + aesStr,
                    Base64.DEFAULT
                )
            )
            jsonStr = String(result)
        } catch (e: Exception) {
        }
        // Any failure above leaves jsonStr empty, so the method ends without touching servers or
        // pingFlows.
        if (jsonStr.isNotEmpty()) {
            val dataBean: DataBean? = try {
                JsonUtils.fromJson(
                    DataBean::class.java,
                    jsonStr
                )
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
            if (dataBean == null || dataBean.country_servers.isEmpty()) {
                return
            }
            val googleList = dataBean.country_servers["US"]
            if (googleList != null && googleList.isNotEmpty()) {
                servers = googleList
                // With ping = true a random "US" server becomes the selection first; pingFast then
                // replaces it with the fastest reachable one, if any.
                if (ping && servers!!.isNotEmpty()) {
                    val randomServer = servers!![Random.nextInt(0, servers!!.size)]
                    if (randomServer != null) {
                        UltraDataStore.setSelect(randomServer)
                    }
                }
                pingFast()
            }
            // When "US" is absent, servers keeps its old value while pingFlows is still rebuilt
            // from the other keys.
            pingFlows.clear()
            dataBean.country_servers.filter {
                it.key != "US"
            }.forEach { _, list ->
                pingFlows.addAll(list)
            }
            pingOther()
        }
    }

}
