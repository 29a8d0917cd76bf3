// Stand-in for the Facebook SDK's RestrictiveDataManager.
package restriction;

public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();
    public static boolean enabled;

    public void initialize() {}
}
