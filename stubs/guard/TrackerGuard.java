// Stand-in for the Facebook SDK's CrashShieldHandler.
package guard;

public final class TrackerGuard {
    public static boolean enabled;

    /**
     * Fixed false here; the SDK reports objects marked crashing by handleThrowable.
     */
    public static boolean isCrashing(Object o) { return false; }

    public static boolean isDisabled(Object o) { return false; }

    public static void handleThrowable(Object o, Throwable t) {}

    public static void handleError(Object o, Throwable t) {}

    public static void handle(Object o, Throwable t) {}
}
