package app.sdk;

import com.facebook.internal.FeatureManager;

public final class FeatureLookup {

    /**
     * Linear scan over the features by code. A code that matches no feature yields Unknown, never
     * null.
     */
    public static FeatureManager.Feature featureForCode(int code) {
        for (FeatureManager.Feature feature : FeatureManager.Feature.values()) {
            if (feature.code == code) return feature;
        }
        return FeatureManager.Feature.Unknown;
    }
}
