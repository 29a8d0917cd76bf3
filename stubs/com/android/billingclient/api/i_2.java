// Stand-in for Play Billing's internal billing result (decompiled name, not served here).
package com.android.billingclient.api;

public class i_2 {
}
