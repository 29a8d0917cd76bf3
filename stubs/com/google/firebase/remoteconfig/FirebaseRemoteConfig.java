// Stand-in for Firebase Remote Config (firebase-config, not served here), in memory: it keeps the
// defaults it is given and any value a test sets; a fetch finds nothing new, so fetchAndActivate
// and activate complete successfully with false (nothing activated). Values are kept as strings
// and read back as the real getters do (0 / 0.0 / "" when missing or not a number).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.CompletedTask;
import com.google.android.gms.tasks.Task;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> testValues = new HashMap<>();
    private final List<ConfigUpdateListener> updateListeners = new CopyOnWriteArrayList<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** For tests only: a value that stands above the defaults, as if fetched and activated. */
    public synchronized void setTestValue(String key, Object value) {
        testValues.put(key, String.valueOf(value));
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return new CompletedTask<>(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return new CompletedTask<>(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return new CompletedTask<>(false);
    }

    public Task<Boolean> activate() {
        return new CompletedTask<>(false);
    }

    /**
     * Listeners are only stored and never called here, unlike Firebase, which calls onUpdate when
     * a realtime update arrives.
     */
    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        updateListeners.add(listener);
        return () -> updateListeners.remove(listener);
    }

    public synchronized String getString(String key) {
        String value = testValues.containsKey(key) ? testValues.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
