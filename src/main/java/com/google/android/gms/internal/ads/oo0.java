/*
 * Holds an Android Context and either uses it to ask whether any activity resolves an intent or
 * hands it to a j00 in zza_7.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;

import base.Checks;

public final class oo0 implements u10 {

    public Context c;

    public final boolean a(Intent intent) {
        Checks.notNull(intent, "Intent can not be null");

        // True when at least one activity matches; flags 0 adds no extra query options.
        return !this.c.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public oo0(Context context, int i) {
        // Mode 2 stores the context without the null check, while any other value rejects null
        // first.
        switch (i) {
            case 2:
                this.c = context;
                break;
            default:
                Checks.notNull(context, "Context can not be null");
                this.c = context;
                break;
        }
    }

    @Override
    public final void zza_7(Object o) {
        ((j00) o).t(this.c);
    }

    public static final oo0 d = new oo0();

    public oo0() {
    }
}
