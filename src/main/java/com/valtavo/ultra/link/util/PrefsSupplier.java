/*
 * A Function0 supplier chosen by kind. Kind 0 returns the analytics object from AnalyticsProvider,
 * and any other value returns the app's private "spv" SharedPreferences. Each invoke calls through
 * again and caches nothing.
 */
package com.valtavo.ultra.link.util;

import android.content.Context;
import app.AppContextHolder;
import tracking.AnalyticsProvider;

import kotlin.jvm.functions.Function0;

public final class PrefsSupplier implements Function0 {

    public final int kind;

    public PrefsSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AnalyticsProvider.getAnalytics();
            default:
                return AppContextHolder.getContext().getSharedPreferences("spv", Context.MODE_PRIVATE);
        }
    }
}
