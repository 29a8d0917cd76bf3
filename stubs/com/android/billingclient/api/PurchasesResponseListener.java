// Stand-in for Play Billing's PurchasesResponseListener (billing, not served here): what the
// billing-ktx queryPurchasesAsync suspends on.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
