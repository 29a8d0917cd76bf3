// Stand-in for the Facebook SDK's Logger (also called as logging.Sdk.logger).
package internals;

import com.facebook.LoggingBehavior;

public final class Logger {
    public static void log(LoggingBehavior behavior, String tag, String format, Object... args) {}

    public static void flushPending() {}
}
