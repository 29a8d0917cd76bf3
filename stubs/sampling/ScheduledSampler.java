// Stand-in for the Facebook SDK's ANRDetector.
package sampling;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledSampler {
    public static int checkInterval;
    public static ScheduledExecutorService scheduler;
    public static Runnable checkTask;
}
