/*
 * Copies fetched remote config values into this loader and into the shared AppConstants settings
 * that the ad code and the remote config defaults read. A value is replaced only when it is
 * usable, meaning a positive timeout or a position map that parsed to non-null. Otherwise the
 * previous value stays.
 */
package com.valtavo.ultra.link.base

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonSyntaxException
import com.orhanobut.logger.Logger
import com.valtavo.ultra.ad.model.PositionModel
import com.valtavo.ultra.link.util.JsonUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AdConfigLoader {

    var initAf: Double = 0.0

    fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        // Assigned on every call, and a missing key reads as 0.0. RemoteConfigCallback later sends
        // this value back as the initAF default.
        this.initAf = remoteConfig.getDouble("initAF")

        val timeout = remoteConfig.getLong("adRequestTimeout")
        if (timeout > 0) AppConstants.adRequestTimeout = timeout

        remoteConfig.getString("aps").also { obj ->
            val fromJson: Map<String, PositionModel>? = try {
                // Gson returns null for an empty string instead of throwing, and the null check
                // below treats that the same as a parse failure.
                JsonUtils.gson.fromJson<Map<String, PositionModel>>(
                    obj, ApsPositionMapToken().type
                )
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
            if (fromJson != null) AppConstants.apsPositions = fromJson
        }
        remoteConfig.getString("conAps").also { obj2  ->
            // Log the raw payload pretty-printed, or flag it as invalid JSON
            // This block only logs the payload; the parse below runs regardless of what is logged
            // here.
            if (obj2.isEmpty()) {
                Logger.d("Empty/Null json content")
            } else {
                try {
                    // The trimmed copy is used only to choose between the object and array
                    // printers, and the Gson parse below receives the untrimmed string.
                    val json = obj2.trim()
                    if (json.startsWith("{")) {
                        Logger.d(JSONObject(json).toString(2))
                    } else if (json.startsWith("[")) {
                        Logger.d(JSONArray(json).toString(2))
                    } else {
                        Logger.e("Invalid Json")
                    }
                } catch (e: JSONException) {
                    Logger.e("Invalid Json")
                }
            }
            val fromJson2: Map<String, PositionModel>? = try {
                JsonUtils.gson.fromJson<Map<String, PositionModel>>(
                    obj2, ConAdsPositionMapToken().type
                )
            } catch (e2: JsonSyntaxException) {
                e2.printStackTrace()
                null
            }
            if (fromJson2 != null) {
                Logger.d(fromJson2)
                AppConstants.conAdsPositions = fromJson2
            }
        }
    }
}
