package com.valtavo.ultra.link.datastore;

import android.app.Application;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;

import com.valtavo.ultra.link.data.ServerBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.AppContextHolder;

/**
 * Holds static preference keys, flows and setters over a single DataStore obtained from the
 * application.
 */
public abstract class UltraDataStore {
    /**
     * Read during static initialization, so the application must already be available before this
     * class is first touched.
     */
    public static final Application application = AppContextHolder.getApplication();
    public static final Preferences.Key<String> serverKey = PreferencesKeys.stringKey("server_ultra_v3");
    public static final Preferences.Key<String> selectKey = PreferencesKeys.stringKey("select_ultra");
    public static final Preferences.Key<String> uuidKey = PreferencesKeys.stringKey("uuid_ultra");
    public static final Preferences.Key<String> idfaKey = PreferencesKeys.stringKey("idfa_ultra");
    public static final Preferences.Key<Boolean> smartKey = PreferencesKeys.booleanKey("smart_ultra");
    public static final Preferences.Key<Boolean> fbPurchaseKey = PreferencesKeys.booleanKey("fb_purchase");
    public static final Preferences.Key<Boolean> setUserPropertyKey = PreferencesKeys.booleanKey("setUserProperty");
    public static final Preferences.Key<String> initAfKey = PreferencesKeys.stringKey("init_af_sk");
    public static final Preferences.Key<Boolean> ecpmKey = PreferencesKeys.booleanKey("ecpm_h");
    /**
     * Index 3 selects UuidMapper, so despite its name this flow emits the mapped uuid value.
     */
    public static final PreferenceFlow selectFlow = new PreferenceFlow(UltraDataStoreKt.getDataStore2(application).getData(), 3);
    /**
     * Unlike the other flows, this one is built fresh on every call. Index 0 applies
     * SelectedServerMapper.
     */
    public static final PreferenceFlow dataFlow() {
        return new PreferenceFlow(UltraDataStoreKt.getDataStore2(application).getData(), 0);
    }
    /**
     * Index 4 selects AltUuidMapper.
     */
    public static final PreferenceFlow idfaFlow = new PreferenceFlow(UltraDataStoreKt.getDataStore2(application).getData(), 4);
    /**
     * Each setter returns the suspension marker while the edit is pending, and Unit once the edit
     * has completed.
     */
    public static final Object setSelect(ServerBean bean, Continuation continuation) {
        Object edit = PreferencesKt.edit(UltraDataStoreKt.getDataStore2(application), new UltraDataStore$setSelect$2(bean, null), continuation);
        if (edit == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return edit;
        }
        return Unit.INSTANCE;
    }
    /**
     * Index 5 applies DefaultTrueFlagMapper, so a missing value reads as true.
     */
    public static final PreferenceFlow serverFlow = new PreferenceFlow(UltraDataStoreKt.getDataStore2(application).getData(), 5);
    static {
        // The flow read here is not kept.
        UltraDataStoreKt.getDataStore2(application).getData();
    }
    public static final Object setServers(String value, Continuation continuation) {
        Object edit = PreferencesKt.edit(UltraDataStoreKt.getDataStore2(application), new UltraDataStore$setServers$2(value, null), continuation);
        if (edit == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return edit;
        }
        return Unit.INSTANCE;
    }
    public static final Object setIdfa(String value, Continuation continuation) {
        Object edit = PreferencesKt.edit(UltraDataStoreKt.getDataStore2(application), new UltraDataStore$setIdfa$2(value, null), continuation);
        if (edit == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return edit;
        }
        return Unit.INSTANCE;
    }
    /**
     * Index 6 applies DefaultFalseFlagMapper, so a missing value reads as false.
     */
    public static final PreferenceFlow smartFlow = new PreferenceFlow(UltraDataStoreKt.getDataStore2(application).getData(), 6);
    public static final Object setSmart(boolean enabled, Continuation continuation) {
        Object edit = PreferencesKt.edit(UltraDataStoreKt.getDataStore2(application), new UltraDataStore$setSmart$2(enabled, null), continuation);
        if (edit == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return edit;
        }
        return Unit.INSTANCE;
    }
    /**
     * Takes no argument and always writes true.
     */
    public static final Object setUserProperty(Continuation continuation) {
        Object edit = PreferencesKt.edit(UltraDataStoreKt.getDataStore2(application), new UltraDataStore$setUserProperty$2(true, null), continuation);
        if (edit == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return edit;
        }
        return Unit.INSTANCE;
    }
    public static final Object setInitAf(String value, Continuation continuation) {
        Object edit = PreferencesKt.edit(UltraDataStoreKt.getDataStore2(application), new UltraDataStore$setInitAf$2(value, null), continuation);
        if (edit == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return edit;
        }
        return Unit.INSTANCE;
    }
    /**
     * Index 7 applies RawValueMapper.
     */
    public static final PreferenceFlow ecpmFlow = new PreferenceFlow(UltraDataStoreKt.getDataStore2(application).getData(), 7);
    public static final Object setEcpm(boolean enabled, Continuation continuation) {
        Object edit = PreferencesKt.edit(UltraDataStoreKt.getDataStore2(application), new UltraDataStore$setECPM$2(enabled, null), continuation);
        if (edit == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return edit;
        }
        return Unit.INSTANCE;
    }
}
