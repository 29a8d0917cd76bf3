// Stand-in for the Mobile Ads SDK's flag values holder.
package ads.loader;

import java.util.HashMap;
import java.util.Map;

public final class AdsFlagsHolder {
    public static final AdsFlagsHolder instance = new AdsFlagsHolder();
    public final Map<Object, Object> flags = new HashMap<>();
}
