/*
 * Reports device registration, named events, ad events, ad revenue and install-referrer data to
 * server paths, each through post, which wraps an overloaded post(fields, path) in a flow run on
 * the IO dispatcher. init fills the shared version, user, language, timezone and client key fields
 * from package info, the locale and the UltraDataStore flows; until it runs they hold the defaults
 * declared here. getXClientToken builds an AES-encrypted JSON token from the stored id, a
 * microsecond timestamp and an MD5 nonce. Failures are logged to CrashReporter instead of being
 * thrown.
 */
package com.valtavo.ultra.link.api

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.android.installreferrer.api.ReferrerDetails
import com.valtavo.ultra.link.datastore.UltraDataStore
import com.valtavo.ultra.link.util.CryptoUtils
import common.AppUtils
import crash.CrashReporter
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

object ApiServer {
    /**
     * Default that init replaces with the package's real version, unless the package lookup
     * throws.
     */
    var appVersion: String = "1.6.0"
    var versionCode: Long = 160L
    var userId: String? = null
    var language: String = ""
    var timezoneOffset: Int = 0
    var clientKey: String = ""

    val instance: ApiServer get() = this

    suspend fun init(context: Context) {
        // Takes only the first value each store flow emits, so later changes to the stored id or
        // key do not reach these fields.
        userId = UltraDataStore.uuidFlow.first()
        clientKey = UltraDataStore.idfaFlow.first()
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            appVersion = packageInfo.versionName
            // longVersionCode exists only from API 28 (P); older devices fall back to the int
            // versionCode widened to Long.
            versionCode = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                packageInfo.versionCode.toLong()
            } else {
                packageInfo.longVersionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            CrashReporter.getInstance().recordException(e)
        }
        language = Locale.getDefault().language
        val offsetMillis = TimeZone.getDefault().getOffset(Calendar.getInstance().timeInMillis)
        // Integer division truncates toward zero, so half-hour zones lose the fraction: +5:30 is
        // 19,800,000 ms, giving 5, and -3:30 gives -3.
        timezoneOffset = (offsetMillis / 3600000)
    }

    suspend fun getXClientToken(): String {
        // Stays empty if building or encrypting throws, so callers get an empty string instead of
        // an exception.
        var token = ""
        val id = UltraDataStore.uuidFlow.first()
        try {
            val time = System.currentTimeMillis()
            val microTime = time * 1000
            // sub-millisecond part of the monotonic clock, in nanoseconds
            val nanoTime = System.nanoTime() % 1000000
            // Adds 0 to 999 extra microseconds, so two calls in the same millisecond usually hash
            // different inputs: time 1,000 ms gives 1,000,000, and a remainder of 456,789 ns adds
            // 456, giving 1,000,456.
            val microTime2nd = microTime + nanoTime / 1000
            val nonce = CryptoUtils.md5Base64("$microTime2nd-$id")
            val str =
                "{\"id\":\"$id\",\"timestamp\":$microTime,\"nonce\":\"$nonce\"}"
            val encryptStr = CryptoUtils.encryptAes(str)
            token = encryptStr
        } catch (e: Exception) {
            CrashReporter.getInstance().log("create_token")
            CrashReporter.getInstance().recordException(e)
        }
        return token
    }


    /**
     * Calls the other post overload, with fields first, and waits for its first emitted value.
     */
    private suspend fun postBody(fields: Map<String, String>?, path: String) = post(fields, path).first()

    private fun postCatch(path: String) = CrashReporter.getInstance().log(path)

    suspend fun post(path: String, fields: Map<String, String>?) =
        flow {
            emit(postBody(fields, path))
        }
            .catch {
                postCatch(path)
            }.flowOn(Dispatchers.IO)

    suspend fun register() {
        post("/api/v1/device/register", null).collect(RegisterEmitter)
    }

    suspend fun event(name: String, value: String?) {
        // A null value is sent as an empty string, because the field map holds only strings.
        post("/api/v2/event/report", mapOf("name" to name, "value" to (value ?: ""))).collect()
    }

    suspend fun admobEvent(
        adFormat: String,
        adUnitId: String,
        adLoadingPosition: String,
        adDisplayPosition: String,
        status: String,
        adId: String
    ) {
        post(
            "/api/v2/admob/event",
            mapOf(
                "ad_format" to adFormat,
                "ad_unit_id" to adUnitId,
                "ad_loading_position" to adLoadingPosition,
                "ad_display_position" to adDisplayPosition,
                "status" to status,
                "ad_id" to adId
            )
        ).collect()
    }

    suspend fun admobRevenue(
        revenue: Long,
        precision: Int,
        currency: String,
        adFormat: String,
        adUnitId: String,
        adSourceName: String,
        adLoadingPosition: String,
        adDisplayPosition: String,
        adId: String,
        ip: String
    ) {
        // Every value is sent as a string, and admob_sdk is always the fixed text Android.
        post(
            "/api/v2/admob/revenue", mapOf(
                "revenue" to revenue.toString(),
                "precision" to precision.toString(),
                "currency" to currency,
                "ad_format" to adFormat,
                "ad_unit_id" to adUnitId,
                "ad_source_name" to adSourceName,
                "ad_loading_position" to adLoadingPosition,
                "ad_display_position" to adDisplayPosition,
                "admob_sdk" to "Android",
                "ad_id" to adId,
                "ip" to ip
            )
        ).collect()
    }

    suspend fun referrer(referrerDetails: ReferrerDetails) {
        // Timestamps and the instant flag are inserted unquoted; only the referrer string is
        // escaped and quoted by JSONObject.quote, so quotes or backslashes in it keep the JSON
        // valid.
        val json =
            "{\"referrer_click_timestamp_seconds\":${referrerDetails.referrerClickTimestampSeconds},\"referrer_click_timestamp_server_seconds\":${referrerDetails.referrerClickTimestampServerSeconds},\"install_begin_timestamp_seconds\":${referrerDetails.installBeginTimestampSeconds},\"install_begin_timestamp_server_seconds\":${referrerDetails.installBeginTimestampServerSeconds},\"google_play_instant\":${referrerDetails.googlePlayInstantParam},\"install_referrer\":${JSONObject.quote(referrerDetails.installReferrer)}}"

        // The whole JSON text is sent as one string field, not as separate fields.
        val map = mapOf("install_referrer" to json)
        AppUtils.logFields(map)
        post("/api/v2/app/installReferrer", map).collect()
    }
}
