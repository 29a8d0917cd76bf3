/*
 * Turns the callback-based acknowledgePurchase into a suspend call. It rebuilds the parameters
 * from the given token, completes a CompletableDeferred from the listener and suspends until the
 * billing result arrives.
 */
package com.valtavo.ultra.link.util

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CompletableDeferred

suspend fun BillingClient.acknowledgePurchaseResult(
    acknowledgePurchaseParams: AcknowledgePurchaseParams
): BillingResult {
    // Fails at once with IllegalArgumentException when no token is set, before anything is sent.
    requireNotNull(acknowledgePurchaseParams.purchaseToken) {
        "Purchase token must be set"
    }
    val params: AcknowledgePurchaseParams = AcknowledgePurchaseParams
        .newBuilder()
        .setPurchaseToken(
            acknowledgePurchaseParams.purchaseToken!!
        )
        .build()
    val result = CompletableDeferred<BillingResult>()
    // Only the first complete call sets the deferred's value; any later call is ignored.
    acknowledgePurchase(params, AcknowledgePurchaseResponseListener { billingResult: BillingResult ->
        result.complete(billingResult)
    })
    return result.await()
}
