// Stand-in for Crashlytics' rollout variant.
package crashmodel;

public class RolloutVariant {
    public RolloutVariant(String rolloutId, String variantId) {}
}
