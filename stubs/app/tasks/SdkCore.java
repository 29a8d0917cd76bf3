// Stand-in for the Facebook SDK's FacebookSdk core.
package app.tasks;

import java.util.concurrent.Executor;

public final class SdkCore {
    public static final SdkCore INSTANCE = new SdkCore();

    public static Executor executor() { return null; }

    public static String appId() { return null; }
}
