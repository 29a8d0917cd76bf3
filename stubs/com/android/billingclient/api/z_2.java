// Stand-in for Play Billing's internal connection target that the app's code names `z_2` (not served here).
package com.android.billingclient.api;

public class z_2 {
}
