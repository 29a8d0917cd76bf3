// Stand-in for Play Billing's internal client implementation that the app's code names `c` (not served here).
package com.android.billingclient.api;

public class c {
    public void m(int state) {}

    public void t(int reason, int type, i_2 result) {}
}
