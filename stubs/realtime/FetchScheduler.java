// Stand-in for Firebase Remote Config's realtime fetch scheduler.
package realtime;

import java.util.concurrent.ScheduledExecutorService;

public class FetchScheduler {
    public BackoffStore backoffStore;
    public Object clock;
    public Object installations;
    public ScheduledExecutorService executor;

    public boolean canFetch() { return false; }

    public void scheduleRetry() {}
}
