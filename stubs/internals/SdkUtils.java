// Stand-in for the Facebook SDK's Utility.
package internals;

public final class SdkUtils {
    public static void runOffUiThread(Runnable runnable) {}

    public static boolean isDataProcessingRestricted() { return false; }
}
