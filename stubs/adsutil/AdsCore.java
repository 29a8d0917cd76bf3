// Stand-in for the Mobile Ads SDK's internal logging and state helper (AdsCore, also called from app.ads.AdLog and cloudbridge.d).
package adsutil;

import android.content.Context;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.ads.wr0;

public abstract class AdsCore {
    public static final Object sServerTransactionLock = new Object();
    public static boolean sDebugLoggingEnabled;
    public static wr0 splitter;

    public static boolean isLoggable(int level) { return false; }
    public static void logDebug(String message) {}
    public static void logInfo(String message) {}
    public static void logError(String message) {}
    public static void logError(String message, Throwable t) {}
    public static void logWarning(String message, Throwable t) {}
    public static void logException(String message, Throwable t) {}
    public static void logRemoteError(String message, Throwable t) {}
    public static DynamiteModule getModuleLoader(Context context) { return null; }
}
