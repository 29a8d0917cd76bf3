/*
 * Turns queryProductDetailsAsync into a suspend call. It copies the product list into fresh
 * parameters and completes a deferred from the listener with the billing result and the product
 * list. It then awaits that pair.
 */
package com.valtavo.ultra.link.util

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CompletableDeferred

suspend fun BillingClient.queryProductDetailsResult(
    params: QueryProductDetailsParams
): Pair<BillingResult, List<ProductDetails>> {
    // Throws IllegalArgumentException when no product list is set.
    requireNotNull(params.productList) {
        "Product list must be set to a non empty list."
    }
    val queryParams = QueryProductDetailsParams.newBuilder().setProductList(params.productList!!)
        .build()
    val result = CompletableDeferred<Pair<BillingResult, List<ProductDetails>>>()
    queryProductDetailsAsync(
        queryParams,
        ProductDetailsResponseListener { billingResult: BillingResult, list: MutableList<ProductDetails> ->
            result.complete(Pair(billingResult, list))
        }
    )
    return result.await()
}
