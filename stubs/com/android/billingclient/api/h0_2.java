// Stand-in for Play Billing's internal result constants that the app's code names `h0_2` (not served here).
package com.android.billingclient.api;

public final class h0_2 {
    public static i_2 l;
}
