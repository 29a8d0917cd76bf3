/*
 * Writes verbose Android log lines under the "Ads" tag. It logs only when the platform verbose
 * level and a flag read through pg.a both allow it. Messages over 4000 characters are cut into
 * parts by the shared splitter from AdsCore. The first part goes under "Ads" and each later part
 * under "Ads-cont".
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.internal.ads.pg;
import com.google.android.gms.internal.ads.vr0;
import com.google.android.gms.internal.ads.wr0;

import java.util.Iterator;

import adsutil.AdsCore;

public abstract class AdLog extends AdsCore {

    public static void logVerbose(String message) {
        if (!isVerboseEnabled()) {
            return;
        }

        // Null or short messages take the else branch and go out in a single Log.v call.
        if (message != null && message.length() > 4000) {
            // Long messages are split; every part after the first is tagged as a continuation
            wr0 splitter = AdsCore.splitter;
            Iterator iterator = ((vr0) splitter.d).b(splitter, message);
            // Cleared after the first part, so only that part carries the "Ads" tag.
            boolean first = true;
            while (iterator.hasNext()) {
                String part = (String) iterator.next();
                if (first) {
                    Log.v("Ads", part);
                } else {
                    Log.v("Ads-cont", part);
                }
                first = false;
            }
        } else {
            Log.v("Ads", message);
        }
    }

    public static void logVerboseWithThrowable(String message, Throwable throwable) {
        if (isVerboseEnabled()) {
            Log.v("Ads", message, throwable);
        }
    }

    public static boolean isVerboseEnabled() {
        // The && short-circuits, so the pg.a flag is read only once the platform reports verbose
        // logging as loggable.
        return isLoggable(Log.VERBOSE) && (Boolean) pg.a.n();
    }
}
