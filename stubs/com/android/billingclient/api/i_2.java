// Stand-in for Play Billing's internal billing result that the app's code names `i_2` (not served here).
package com.android.billingclient.api;

public class i_2 {
}
