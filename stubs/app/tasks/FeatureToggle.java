// Stand-in for the Facebook SDK's feature toggle.
package app.tasks;

public final class FeatureToggle {
    public static boolean isEnabled() { return false; }
}
