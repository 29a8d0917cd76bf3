/*
 * Configures a ServiceClient for the App Set service by supplying its interface descriptor, its
 * start action string, the AppSetFeatures.apiFeatures list and the int 212800000, the same value
 * h_2 passes to its availability check. It also turns a returned IBinder into the c interface that
 * callers use.
 */
package com.google.android.gms.internal.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.ads.la;

import appsetid.AppSetFeatures;
import base.ServiceClient;

public final class b_2 extends ServiceClient {
    public b_2(Context context, Looper looper, int i, la settings, com.google.android.gms.common.api.f_2 callbacks, com.google.android.gms.common.api.g_2 listener) {
        super(context, looper, i, settings, callbacks, listener);
    }

    @Override
    public final Feature[] q() {
        return AppSetFeatures.apiFeatures;
    }

    @Override
    public final String u() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String v() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean w() {
        return true;
    }

    @Override
    public final IInterface o(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        // A binder in this process that already implements c is used directly; any other binder is
        // wrapped in a new c.
        return queryLocalInterface instanceof c ? (c) queryLocalInterface : new c(iBinder);
    }

    @Override
    public final int j() {
        return 212800000;
    }
}
