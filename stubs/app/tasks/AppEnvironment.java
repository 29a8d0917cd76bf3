// Stand-in for the Facebook SDK's auto-logging setting.
package app.tasks;

public final class AppEnvironment {
    public static boolean isAutoLogEnabled() { return false; }
}
