/*
 * Provides an App Set id lookup. a() passes 212800000 to the availability check and, only when
 * that returns 0, builds a request for the app-set-id feature with id 27601 and submits it through
 * the parent's c method. Otherwise it returns a task already failed with an ApiException built
 * from status 17. The static block builds the shared m4_2 descriptor named AppSet.API once, before
 * any instance exists.
 */
package com.google.android.gms.internal.appset;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.tasks.Task;

import appsetid.AppSetFeatures;
import appsetid.AppSetIdProvider;
import availability.ApiAvailability;
import purchase.PurchaseSDK;
import app.ads.PurchaseRequest;
import taskutil.TaskFactory;

public final class h_2 extends com.google.android.gms.common.api.e_2 implements AppSetIdProvider {
    public static final m4_2 k;
    public final Context i_3;
    public final ApiAvailability j;

    static {
        PurchaseSDK key = new PurchaseSDK(9);
        f_2 builder = new f_2(0);
        k = new m4_2("AppSet.API", builder, key);
    }

    public h_2(Context context, ApiAvailability availability) {
        super(context, k, com.google.android.gms.common.api.b_2.q, com.google.android.gms.common.api.d.b);
        this.i_3 = context;
        this.j = availability;
    }

    @Override
    public final Task a() {
        if (this.j.check(this.i_3, 212800000) == 0) {
            // recieptData gathers the fields, and then it, its features, flag and id go to the
            // four-argument constructor, whose result is what c receives with the first argument
            // 0.
            PurchaseRequest recieptData = new PurchaseRequest();
            recieptData.features = new Feature[]{AppSetFeatures.appSetIdFeature};
            recieptData.callback = new PurchaseSDK(this);
            recieptData.flag = false;
            recieptData.id = 27601;
            PurchaseRequest request = new PurchaseRequest(recieptData, recieptData.features, recieptData.flag, recieptData.id);
            return c(0, request);
        }
        return TaskFactory.forException(new ApiException(new Status(17, null, null, null)));
    }
}
