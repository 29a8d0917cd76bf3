/*
 * A Handler subclass that reports failures during message handling. a() may send the throwable to
 * CrashReporter when a context exists and the wg.b flag is true, then rethrows it. handleMessage
 * passes exceptions to the SDK's reportException under a fixed label and does not rethrow.
 */
package app.ads;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.ads.jq0;
import com.google.android.gms.internal.ads.wg;

import crash.CrashReporter;
import sdk.AdsSdkInstance;

public final class SafeHandler extends jq0 {

    public SafeHandler(Looper looper, int mode) {
        super(looper, mode);
    }

    @Override
    public final void a(Message message) {
        try {
            super.a(message);
        } catch (Throwable throwable) {
            AdsUtils utils = AdsSdkInstance.instance.utils;
            Context context = AdsSdkInstance.instance.state.context;
            if (context != null) {
                try {
                    // An IllegalStateException from the flag read or the report is dropped, so the
                    // original throwable is still rethrown below.
                    if ((Boolean) wg.b.n()) {
                        CrashReporter.report(context, throwable);
                    }
                } catch (IllegalStateException e) {}
            }

            throw throwable;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            super.handleMessage(message);
        } catch (Exception e) {
            AdsSdkInstance.instance.state.reportException("AdMobHandler.handleMessage", e);
        }
    }
}
