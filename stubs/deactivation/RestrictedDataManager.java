// Stand-in for the Facebook SDK's EventDeactivationManager.
package deactivation;

public final class RestrictedDataManager {
    public static final RestrictedDataManager INSTANCE = new RestrictedDataManager();
    public static boolean enabled;

    public void initialize() {}
}
