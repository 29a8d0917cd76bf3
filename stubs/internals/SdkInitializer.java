// Stand-in for the Facebook SDK's FetchedAppSettingsManager.
package internals;

import com.facebook.internal.FetchedAppSettingsManager;
import java.util.ArrayList;
import java.util.List;

public final class SdkInitializer {
    public static final SdkInitializer INSTANCE = new SdkInitializer();
    public static final List<FetchedAppSettingsManager.FetchedAppSettingsCallback> callbacks = new ArrayList<>();

    /**
     * Empty here, so the queued callbacks never run; the SDK fetches settings, then calls them.
     */
    public static void loadSettingsAsync() {}
}
