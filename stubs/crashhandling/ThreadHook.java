// Stand-in for the Facebook SDK's CrashHandler.
package crashhandling;

public class ThreadHook implements Thread.UncaughtExceptionHandler {
    public static final Object lock = new Object();
    public static ThreadHook instance;

    public ThreadHook(Thread.UncaughtExceptionHandler previous) {}

    @Override
    public void uncaughtException(Thread thread, Throwable e) {}
}
