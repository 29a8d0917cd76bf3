/*
 * On any change to one named SharedPreferences file, marks the SDK settings as not up to date. It
 * does so if any snapshot in the shared registry watches that key under this file name. It locks
 * the registry, the monitor the registry also holds when adding snapshots, so iteration never
 * overlaps an add.
 */
package app.ads;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

import sdk.AdsSdkInstance;

public final class PrefsChangeListener
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final PrefsListenerRegistry registry;
    public final String prefName;

    public PrefsChangeListener(PrefsListenerRegistry registry, String prefName) {
        this.registry = registry;
        this.prefName = prefName;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        synchronized (registry) {
            for (AdsCacheEntry snapshot : registry.snapshots) {
                Map<String, Set<String>> watchedKeys = snapshot.prefsToKeys;

                // containsKey is checked before get, so a snapshot that does not watch this file
                // never yields a null set. Several matches just repeat the same false.
                if (watchedKeys.containsKey(prefName) && watchedKeys.get(prefName).contains(key)) {
                    AdsSdkInstance.instance.state.getSettings().setUpToDate(false);
                }
            }
        }
    }
}
