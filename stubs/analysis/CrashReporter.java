// Stand-in for the Facebook SDK's ExceptionAnalyzer.
package analysis;

public final class CrashReporter {
    public static final CrashReporter INSTANCE = new CrashReporter();
}
