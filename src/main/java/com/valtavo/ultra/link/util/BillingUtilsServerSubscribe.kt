/*
 * Passes this purchase to BillingUtils.handlePurchase and suspends until it returns.
 */
package com.valtavo.ultra.link.util

import com.android.billingclient.api.Purchase

suspend fun Purchase.serverSubscribe() {
    BillingUtils.handlePurchase(this)
}
