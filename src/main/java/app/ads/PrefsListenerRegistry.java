/*
 * Keeps one change listener per SharedPreferences file named in a remote flag. When flag X9 is on,
 * registerListeners parses the ca flag into a map from file name to keys. It registers a
 * PrefsChangeListener for each file not yet seen, then appends the map as a new AdsCacheEntry.
 * Both collections are guarded by this object's monitor.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.internal.ads.if_;
import com.google.android.gms.internal.ads.mf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

import ads.loader.AdsFlagsHolder;
import sdk.AdsSdkInstance;

public final class PrefsListenerRegistry {

    public final Context context;
    /**
     * Keyed by file name, so repeated calls never add a second listener for the same file.
     * SharedPreferences holds listeners weakly, so this map's strong references keep them alive.
     */
    public final HashMap<String, SharedPreferences.OnSharedPreferenceChangeListener> listeners =
            new HashMap<>();
    /**
     * Grows by one on every call that passes the flag check, even when the parsed map repeats an
     * earlier one.
     */
    public final ArrayList<AdsCacheEntry> snapshots = new ArrayList<>();

    public PrefsListenerRegistry(Context context) {
        this.context = context;
    }

    public void registerListeners() {
        if_ flag = mf.X9;
        if (!(Boolean) AdsFlagsHolder.instance.flags.get(flag)) {
            return;
        }

        AdsUtils utils = AdsSdkInstance.instance.utils;
        if_ watchesFlag = mf.ca;
        HashMap<String, Set<String>> prefsToKeys =
                AdsUtils.parseWatchedPrefs((String) AdsFlagsHolder.instance.flags.get(watchesFlag));
        for (String prefsName : prefsToKeys.keySet()) {
            // Taken per file so the containsKey check and the put act as one step against
            // concurrent calls.
            synchronized (this) {
                if (listeners.containsKey(prefsName)) {
                    continue;
                }

                SharedPreferences prefs;
                // The name "__default__" selects the app's default preferences file instead of a
                // named one.
                if (Objects.equals(prefsName, "__default__")) {
                    prefs = PreferenceManager.getDefaultSharedPreferences(context);
                } else {
                    prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                }

                PrefsChangeListener listener = new PrefsChangeListener(this, prefsName);

                listeners.put(prefsName, listener);

                prefs.registerOnSharedPreferenceChangeListener(listener);
            }
        }

        AdsCacheEntry snapshot = new AdsCacheEntry(prefsToKeys);
        synchronized (this) {
            snapshots.add(snapshot);
        }
    }
}
