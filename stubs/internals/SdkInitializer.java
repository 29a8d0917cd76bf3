// Stand-in for the Facebook SDK's FetchedAppSettingsManager.
package internals;

import java.util.ArrayList;
import java.util.List;
import startup.SdkInitCallback;

public final class SdkInitializer {
    public static final SdkInitializer INSTANCE = new SdkInitializer();
    public static final List<SdkInitCallback> callbacks = new ArrayList<>();

    public static void loadSettingsAsync() {}
}
