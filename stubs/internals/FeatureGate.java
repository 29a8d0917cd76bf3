// Stand-in for the Facebook SDK's FeatureManager.isEnabled.
package internals;

import com.facebook.internal.FeatureManager;

public final class FeatureGate {
    public static final FeatureGate INSTANCE = new FeatureGate();

    public static boolean isEnabled(FeatureManager.Feature feature) { return false; }
}
