// Stand-in for the Facebook SDK's CrashHandler (sendExceptionReports stands in for its private
// Companion.sendExceptionReports).
package crashhandling;

public class ThreadHook implements Thread.UncaughtExceptionHandler {
    public static final Object lock = new Object();
    public static ThreadHook instance;

    public ThreadHook(Thread.UncaughtExceptionHandler previous) {}

    public static void sendExceptionReports() {}

    /**
     * Empty here, so the previous handler is never called. Facebook's CrashHandler passes each
     * exception on to it.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable e) {}
}
