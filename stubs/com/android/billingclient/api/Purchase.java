// Stand-in for Play Billing's Purchase (billing, not served here). Only a test makes one (the real
// Purchase is built from the store's JSON) and hands it to BillingClient.addTestPurchase.
package com.android.billingclient.api;

public class Purchase {
    private final String purchaseToken;
    private final int purchaseState;
    private boolean acknowledged;

    /** For tests only. */
    public Purchase(String purchaseToken, int purchaseState, boolean acknowledged) {
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    void acknowledge() {
        acknowledged = true;
    }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
