package app.sdk;

import com.facebook.internal.FeatureManager;

public final class FeatureLookup {

    /**
     * Looks the feature up by code. A code that matches no feature yields Unknown, never
     * null.
     */
    public static FeatureManager.Feature featureForCode(int code) {
        return FeatureManager.Feature.Companion.fromInt(code);
    }
}
