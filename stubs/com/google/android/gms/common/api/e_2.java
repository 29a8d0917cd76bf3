// Stand-in for Play services' GoogleApi base that the app's code names `e_2` (not served here).
package com.google.android.gms.common.api;

import android.content.Context;
import app.ads.PurchaseRequest;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.tasks.Task;

public class e_2 {
    public e_2(Context context, m4_2 api, b_2 options, d settings) {}

    public Task c(int method, PurchaseRequest request) { return null; }
}
