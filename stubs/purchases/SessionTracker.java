// Stand-in for the Facebook SDK's InAppPurchaseManager.
package purchases;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionTracker {
    public static final SessionTracker INSTANCE = new SessionTracker();
    public static final AtomicBoolean enabled = new AtomicBoolean();

    /**
     * Does nothing, unlike the SDK, which starts in-app purchase tracking.
     */
    public static void startTracking() {}
}
