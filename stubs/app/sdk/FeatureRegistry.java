// Stand-in for the Facebook SDK's FeatureManager.checkFeature.
package app.sdk;

import com.facebook.internal.FeatureManager;
import internals.EnabledListener;

public final class FeatureRegistry {
    public static final FeatureRegistry INSTANCE = new FeatureRegistry();

    /**
     * Never calls the listener, unlike Facebook's checkFeature, which reports the feature's state.
     */
    public static void register(FeatureManager.Feature feature, EnabledListener listener) {}
}
