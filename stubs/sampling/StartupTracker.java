// Stand-in for the Facebook SDK's ANRHandler.
package sampling;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StartupTracker {
    public static final AtomicBoolean enabled = new AtomicBoolean();

    public static void sendReports() {}
}
