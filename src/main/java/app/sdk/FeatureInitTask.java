/*
 * Runs one of two setup actions for a purchase request, picked by which constructor built the
 * task. Both first dereference the target; the two-argument form then registers handlers for
 * eleven features, each built from its own number. Fields are final, so a task does the same thing
 * on every run.
 */
package app.sdk;

import app.ads.PurchaseRequest;
import app.tasks.MultiTaskHandler;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettings;

public final class FeatureInitTask implements Runnable {

    // 0: only touches the target; 1: also registers the feature handlers
    public final int kind;

    public final PurchaseRequest target;

    /**
     * Builds the kind 0 task, which does nothing in run beyond the target check.
     */
    public FeatureInitTask(PurchaseRequest target) {
        this.kind = 0;
        this.target = target;
    }

    /**
     * Builds the kind 1 task, which performs the eleven registrations in run.
     */
    public FeatureInitTask(PurchaseRequest target, FetchedAppSettings config) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void run() {

        PurchaseRequest target = this.target;

        switch (this.kind) {
            case 0:
                // getClass() on a null target throws NullPointerException, so a null target fails
                // here instead of passing silently.
                target.getClass();
                return;
            // Any kind other than 0 lands here; since the constructors set only 0 or 1, this is
            // the kind 1 path.
            default:
                target.getClass();

                FeatureRegistry registry = FeatureRegistry.INSTANCE;

                // Each handler number from 3 to 13 is used once; for example, AAM gets 3,
                // FilterSensitiveParams 4 and CloudBridge 5.
                FeatureRegistry.register(
                        FeatureManager.Feature.AAM,
                        new MultiTaskHandler(3));

                FeatureRegistry.register(
                        FeatureManager.Feature.RestrictiveDataFiltering,
                        new MultiTaskHandler(6));

                FeatureRegistry.register(
                        FeatureManager.Feature.PrivacyProtection,
                        new MultiTaskHandler(7));

                FeatureRegistry.register(
                        FeatureManager.Feature.EventDeactivation,
                        new MultiTaskHandler(8));

                FeatureRegistry.register(
                        FeatureManager.Feature.IapLogging,
                        new MultiTaskHandler(9));

                FeatureRegistry.register(
                        FeatureManager.Feature.ProtectedMode,
                        new MultiTaskHandler(10));

                FeatureRegistry.register(
                        FeatureManager.Feature.MACARuleMatching,
                        new MultiTaskHandler(11));

                FeatureRegistry.register(
                        FeatureManager.Feature.BlocklistEvents,
                        new MultiTaskHandler(12));

                FeatureRegistry.register(
                        FeatureManager.Feature.FilterRedactedEvents,
                        new MultiTaskHandler(13));

                FeatureRegistry.register(
                        FeatureManager.Feature.FilterSensitiveParams,
                        new MultiTaskHandler(4));

                FeatureRegistry.register(
                        FeatureManager.Feature.CloudBridge,
                        new MultiTaskHandler(5));
                return;
        }
    }
}
