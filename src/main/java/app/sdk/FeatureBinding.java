/*
 * Bundles one feature with the callback that receives its boolean result; both are set once in the
 * constructor.
 */
package app.sdk;

import com.facebook.internal.FeatureManager;

public final class FeatureBinding {
    public final ResultCallback callback;
    public final FeatureManager.Feature feature;

    public FeatureBinding(FeatureManager.Feature feature, ResultCallback callback) {
        this.callback = callback;
        this.feature = feature;
    }
}
