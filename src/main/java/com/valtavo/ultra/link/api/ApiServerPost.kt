/*
 * Sends a POST request to the API and exposes the response's data field as a one-value Flow of
 * String, with null standing for any failure. Before each request it fills missing client key,
 * user id and language on ApiServer from the data store and locale, and those values then persist
 * for later calls. Parameters are serialized to JSON, AES-encrypted and wrapped in a one-field
 * JSON body, and device, app and network details travel as request headers. The shared ApiServer
 * fields are read for headers after this lazy fill, so it must run first.
 */
package com.valtavo.ultra.link.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.AppContextHolder
import com.valtavo.ultra.link.datastore.UltraDataStore
import com.valtavo.ultra.link.util.AnalyticsUtil
import com.valtavo.ultra.link.util.CryptoUtils
import com.valtavo.ultra.link.util.JsonUtils
import crash.CrashReporter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

fun post(params: Map<String, Any?>?, url: String): Flow<String?> = flow {

    // first() suspends until the data store emits, and the value is cached on ApiServer, so later
    // calls skip the read.
    if (ApiServer.clientKey.isEmpty()) {
        ApiServer.clientKey = UltraDataStore.idfaFlow.first()
    }

    if (ApiServer.userId.isNullOrEmpty()) {
        ApiServer.userId = UltraDataStore.uuidFlow.first()
    }

    if (ApiServer.language.isEmpty()) {
        ApiServer.language = Locale.getDefault().language
    }

    // Null params give an empty body that is still POSTed; if toJson returns null the empty string
    // is encrypted instead.
    val requestDataJson: String = params?.let {
        val data = CryptoUtils.encryptAes(JsonUtils.toJson(params) ?: "")
        "{\"uJVmFAtw\":\"$data\"}"
    }

        ?: ""

    // The base comes from the system property when set, otherwise the built-in default, and url is
    // appended as is, so it must carry its own leading slash.
    val requestURL = System.getProperty("ultra.api.base", "https://s7.api-host.example") + url

    val connection = URL(requestURL).openConnection() as HttpURLConnection
    try {
        connection.requestMethod = "POST"
        connection.doOutput = true

        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("X-Client-TokenuJVmFAtw", ApiServer.getXClientToken())
        connection.setRequestProperty("ProductCode", "uJVmFAtwohqRGqmb")
        connection.setRequestProperty("DeviceUuiduJVmFAtw", ApiServer.userId)
        connection.setRequestProperty("OsuJVmFAtw", "Android")
        connection.setRequestProperty("OsVersionuJVmFAtw", Build.VERSION.RELEASE)
        connection.setRequestProperty("BranduJVmFAtw", Build.BRAND)
        connection.setRequestProperty("DeviceModeluJVmFAtw", Build.MODEL)
        connection.setRequestProperty("AppVersionuJVmFAtw", ApiServer.appVersion)
        connection.setRequestProperty("AppNumberVersionuJVmFAtw", "${ApiServer.versionCode}")
        connection.setRequestProperty("SysLanguJVmFAtw", ApiServer.language)
        connection.setRequestProperty("AppLanguJVmFAtw", "en")
        // Stays "other" when the service is unavailable, no network is active, or the lookup
        // throws.
        var networkType = "other"
        try {
            val context = AppContextHolder.getContext()
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (connectivityManager != null) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                networkType = when {
                    networkCapabilities == null -> {
                        "other"
                    }
                    // Wi-Fi is tested before cellular, so a network reporting both transports is
                    // labelled "WI-FI".
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        "WI-FI"
                    }
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        "mobile"
                    }
                    else -> {
                        "other"
                    }
                }
            }
        } catch (e: Exception) {
            // A failure here is only reported; the request still goes out with the fallback label.
            CrashReporter.getInstance().recordException(e)
        }

        connection.setRequestProperty("NetworkTypeuJVmFAtw", networkType)
        connection.setRequestProperty("TimeZoneuJVmFAtw", ApiServer.timezoneOffset.toString())
        connection.setRequestProperty("IdfauJVmFAtw", ApiServer.clientKey)

        // Send the JSON-encoded parameters as the request body
        connection.outputStream.use { outputStream ->
            outputStream.write(requestDataJson.toByteArray())
        }

        // Read the server's response
        val responseCode = connection.responseCode

        // HttpURLConnection throws on error statuses such as 404 or 500, so those reach the catch
        // below rather than the non-200 branch.
        val responseMessage =
            connection.inputStream.bufferedReader().use { reader -> reader.readText() }

        if (responseCode == 200) {
            val json = JSONObject(responseMessage)

            // A missing "code" or "data" field throws JSONException, which the catch turns into
            // null.
            if (json.getInt("code") == 0) {

                emit(json.getString("data"))

            } else {
                //has some error
                AnalyticsUtil.logEvent(
                    "post_error", mapOf(
                        "info" to "json code is " + json.getInt("code")
                    )
                )
                emit(null)
            }


        } else {
            AnalyticsUtil.logEvent("post_error", mapOf("info" to "response message is null"))
            emit(null)
        }
    } finally {
        // Runs on success and on any exception, so the connection is released before the catch
        // emits.
        connection.disconnect()
    }
}.catch { exception ->
    AnalyticsUtil.logEvent("post_error", mapOf("info" to "${exception.message}"))
    exception.printStackTrace()
    // Any upstream failure (data store, network, encryption, JSON) becomes a logged null value, so
    // a collector gets null instead of an exception.
    emit(null)
    // Logs url from the first slash at index 6 or later; for "/v1/app/register" that is
    // "/register".
    CrashReporter.getInstance().log(url.substring(url.indexOf("/",6)))
    CrashReporter.getInstance().recordException(exception)
}
