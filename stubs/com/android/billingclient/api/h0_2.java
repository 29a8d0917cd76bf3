// Stand-in for Play Billing's internal result constants (decompiled name, not served here).
package com.android.billingclient.api;

public final class h0_2 {
    public static i_2 l;
}
