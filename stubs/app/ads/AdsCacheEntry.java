// Stand-in for the Mobile Ads SDK's watched-preferences entry.
package app.ads;

import java.util.Map;
import java.util.Set;

public class AdsCacheEntry {
    public final Map<String, Set<String>> prefsToKeys;

    public AdsCacheEntry(Map<String, Set<String>> prefsToKeys) { this.prefsToKeys = prefsToKeys; }
}
