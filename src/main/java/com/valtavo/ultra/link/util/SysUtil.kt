/*
 * Holds two mutable process-wide values, a duration formatter, and a flow that reads the
 * advertising ID on IO. If that lookup throws, the flow falls back to the device's ANDROID_ID.
 */
package com.valtavo.ultra.link.util

import android.provider.Settings
import app.AppContextHolder
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object SysUtil {
    var initialized: Boolean = false
    var durationMillis: Long = 0
    /**
     * Hours do not wrap at 24: 90061000 ms gives 25:01:01.
     */
    fun formatDuration(millis: Long): String {
        val hours = (millis / (1000 * 60 * 60)).toInt()
        val minutes = (millis / (1000 * 60) % 60).toInt()
        val seconds = (millis / 1000).toInt() % 60
        return "%02d:%02d:%02d".format(hours, minutes, seconds)
    }

    fun getADID(): Flow<String?> {
        val adIdFlow = flow {
            // getAdvertisingIdInfo blocks, which is why flowOn below moves it to IO. The id it
            // emits may be null.
            emit(AdvertisingIdClient.getAdvertisingIdInfo(AppContextHolder.getApplication()).id)
        }

        // catch handles only upstream errors, so the fallback is emitted once in place of the
        // failed value.
        return adIdFlow.catch {
            emit(
                Settings.Secure.getString(
                    AppContextHolder.getApplication().contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            )
        }.flowOn(Dispatchers.IO)
    }

}
