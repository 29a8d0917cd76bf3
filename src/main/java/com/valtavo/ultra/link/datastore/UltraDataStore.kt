package com.valtavo.ultra.link.datastore

import android.app.Application
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.AppContextHolder
import com.valtavo.ultra.link.data.ServerBean
import kotlinx.coroutines.flow.Flow

/**
 * Holds the preference keys, flows and setters over the single DataStore of the application.
 * Read during initialization, so the application must already be available before this object is
 * first touched.
 */
object UltraDataStore {
    /**
     * Evaluated when the object is first touched. If setApplication has not run yet, this throws
     * and the object fails to initialize.
     */
    @JvmField val application: Application = AppContextHolder.getApplication()
    /**
     * These strings are the names stored on disk, so changing one orphans the value saved under
     * it.
     */
    @JvmField val serverKey: Preferences.Key<String> = stringPreferencesKey("server_ultra_v3")
    @JvmField val selectKey: Preferences.Key<String> = stringPreferencesKey("select_ultra")
    @JvmField val uuidKey: Preferences.Key<String> = stringPreferencesKey("uuid_ultra")
    @JvmField val idfaKey: Preferences.Key<String> = stringPreferencesKey("idfa_ultra")
    @JvmField val smartKey: Preferences.Key<Boolean> = booleanPreferencesKey("smart_ultra")
    @JvmField val fbPurchaseKey: Preferences.Key<Boolean> = booleanPreferencesKey("fb_purchase")
    @JvmField val setUserPropertyKey: Preferences.Key<Boolean> = booleanPreferencesKey("setUserProperty")
    @JvmField val initAfKey: Preferences.Key<String> = stringPreferencesKey("init_af_sk")
    @JvmField val ecpmKey: Preferences.Key<Boolean> = booleanPreferencesKey("ecpm_h")

    /**
     * This is a getter, so every use reads application.dataStore.data afresh.
     */
    private val data get() = application.dataStore.data

    /** Index 3 selects UuidMapper: the user's uuid, created once. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val uuidFlow: Flow<String> = PreferenceFlow(data, 3) as Flow<String>

    /** Index 0 applies SelectedServerMapper: the selected server, or null. Built fresh on every call. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun dataFlow(): Flow<ServerBean?> = PreferenceFlow(data, 0) as Flow<ServerBean?>

    /** Index 4 selects AltUuidMapper. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val idfaFlow: Flow<String> = PreferenceFlow(data, 4) as Flow<String>

    /** Index 5 applies DefaultTrueFlagMapper: the smart (auto fastest) flag, a missing value reads as true. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val smartFlow: Flow<Boolean> = PreferenceFlow(data, 5) as Flow<Boolean>

    /** Index 6 applies DefaultFalseFlagMapper, so a missing value reads as false. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val userPropertySetFlow: Flow<Boolean> = PreferenceFlow(data, 6) as Flow<Boolean>

    /** Index 7 applies RawValueMapper. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val ecpmFlow: Flow<Boolean?> = PreferenceFlow(data, 7) as Flow<Boolean?>

    /**
     * Each setter is one edit transaction. DataStore runs edits one after another, so concurrent
     * setters keep each other's writes, and the flows above see a change once its edit completes.
     */
    @JvmStatic suspend fun setSelect(bean: ServerBean?) {
        application.dataStore.edit { it.setSelect(bean) }
    }

    @JvmStatic suspend fun setServers(value: String) {
        application.dataStore.edit { it.setServers(value) }
    }

    @JvmStatic suspend fun setIdfa(value: String) {
        application.dataStore.edit { it.setIdfa(value) }
    }

    /**
     * smartFlow reads true until this writes false.
     */
    @JvmStatic suspend fun setSmart(enabled: Boolean) {
        application.dataStore.edit { it.setSmart(enabled) }
    }

    /** Takes no argument and always writes true. */
    @JvmStatic suspend fun setUserProperty() {
        application.dataStore.edit { it.setUserProperty(true) }
    }

    @JvmStatic suspend fun setInitAf(value: String) {
        application.dataStore.edit { it.setInitAf(value) }
    }

    @JvmStatic suspend fun setEcpm(enabled: Boolean) {
        application.dataStore.edit { it.setEcpm(enabled) }
    }
}
