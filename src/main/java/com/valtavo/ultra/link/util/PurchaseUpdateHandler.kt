/*
 * Receives purchase updates from the billing client built in BillingUtils. Only when the result is
 * OK and the list is non-empty does it pass each purchase to BillingUtils.serverSubscribe.
 * Canceled or failed updates are dropped without changing the VIP state.
 */
package com.valtavo.ultra.link.util

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

class PurchaseUpdateHandler : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null && purchases.isNotEmpty()) {
            purchases.forEach {
                BillingUtils.serverSubscribe(it)
            }
        }
    }
}
