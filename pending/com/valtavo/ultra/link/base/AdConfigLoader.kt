package com.valtavo.ultra.link.base

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonSyntaxException
import com.valtavo.ultra.ad.model.PositionModel
import com.valtavo.ultra.link.util.JsonUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Copies fetched remote config values into AppConstants, keeping the old value whenever one is
 * missing or unparsable.
 */
class AdConfigLoader {

    var initAf: Double = 0.0

    fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        this.initAf = remoteConfig.getDouble("initAF")

        val timeout = remoteConfig.getLong("adRequestTimeout")
        // Zero or negative timeouts are ignored, keeping the previous value.
        if (timeout > 0) AppConstants.adRequestTimeout = timeout

        remoteConfig.getString("aps").also { obj ->
            val fromJson: Map<String, PositionModel>? = try {
                JsonUtils.gson.c<Map<String, PositionModel>>(
                    obj, ApsPositionMapToken()
                )
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                null
            }
            // Malformed JSON leaves the previous aps map in place; a parse that yields null does
            // the same.
            if (fromJson != null) AppConstants.apsPositions = fromJson
        }
        remoteConfig.getString("conAps").also { obj2  ->
            // Log the raw payload pretty-printed, or flag it as invalid JSON
            val printer = p4.a_2.a
            // This block only logs the payload; the parse below runs regardless of what is logged
            // here.
            if (obj2.isEmpty()) {
                printer.d("Empty/Null json content")
            } else {
                try {
                    val json = obj2.trim()
                    if (json.startsWith("{")) {
                        printer.d(JSONObject(json).toString(2))
                    } else if (json.startsWith("[")) {
                        printer.d(JSONArray(json).toString(2))
                    } else {
                        printer.i("Invalid Json", 6)
                    }
                } catch (e: JSONException) {
                    printer.i("Invalid Json", 6)
                }
            }
            // A syntax error keeps the previous conAps map in place.
            val fromJson2: Map<String, PositionModel>? = try {
                JsonUtils.gson.c<Map<String, PositionModel>>(
                    obj2, ConAdsPositionMapToken()
                )
            } catch (e2: JsonSyntaxException) {
                e2.printStackTrace()
                null
            }
            if (fromJson2 != null) {
                p4.a_2.a.d(fromJson2)
                AppConstants.conAdsPositions = fromJson2
            }
        }
    }
}
