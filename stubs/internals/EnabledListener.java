// Stand-in for the Facebook SDK's FeatureManager.Callback.
package internals;

public interface EnabledListener {
    void onEnabled(boolean enabled);
}
