// Stand-in for Play Billing's internal in-app purchase helper that the app's code names `g_2` (not served here).
package com.android.billingclient.api;

import android.content.Context;

public class g_2 {
    public boolean g(Context context, String productId, String productType) { return false; }

    public void c(Context context, String productId, String productType) {}
}
