// Stand-in for Play Billing's internal connection target (decompiled name, not served here).
package com.android.billingclient.api;

public class z_2 {
}
