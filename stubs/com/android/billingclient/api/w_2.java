// Stand-in for Play Billing's internal service task that the app's code names `w_2` (not served here).
package com.android.billingclient.api;

public class w_2 {
    public c d_2;

    public void a(i_2 result) {}
}
