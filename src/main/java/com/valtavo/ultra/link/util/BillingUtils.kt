/*
 * Holds the app's single BillingClient, wired to PurchaseUpdateHandler, and the VIP state derived
 * from subscription purchases. query loads details for the "monthly_sub_ultra" subscription and
 * caches them in productDetails. querySub and purchase updates both pass purchases through
 * serverSubscribe to handlePurchase, which acknowledges new purchases and writes
 * AppContextHolder.isVip to the "billing" preferences. Each purchase runs in its own coroutine, so
 * when several overlap, the last one to finish decides the stored flag.
 */
package com.valtavo.ultra.link.util

import android.content.Context
import android.content.SharedPreferences
import app.AppContextHolder
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BillingUtils {
    /**
     * Holds the last product found by query. It stays unchanged when a query fails or returns an
     * empty list.
     */
    var productDetails: ProductDetails? = null
    private val preferences: SharedPreferences by lazy {
        AppContextHolder.getApplication().getSharedPreferences("billing", Context.MODE_PRIVATE)
    }
    /**
     * Built the first time BillingUtils is accessed. Building does not connect the client.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(AppContextHolder.getApplication())
        .setListener(PurchaseUpdateHandler())
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * Returns the first pricing phase's formatted price of the first offer whose price is
     * non-empty. Returns null when there are no offers or none match.
     */
    fun getFormattedPrice2(details: ProductDetails): String? {
        return details.subscriptionOfferDetails?.firstOrNull {
            it.pricingPhases.pricingPhaseList[0].formattedPrice.isNotEmpty()
        }?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
    }


    suspend fun handlePurchase(purchase: Purchase) {
        // A purchase that is already acknowledged sets VIP at once. Any other state, such as
        // pending or purchased but unacknowledged, clears VIP first.
        AppContextHolder.isVip = purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged
        // True only for a purchase that is bought but not yet acknowledged; it counts as VIP only
        // after the acknowledgement below succeeds.
        val isVip =
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged
        if (isVip) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
            val ackPurchaseResult = withContext(Dispatchers.IO) {
                billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
            }
            // If acknowledgement fails, isVip stays false as set above.
            if (ackPurchaseResult.responseCode == BillingClient.BillingResponseCode.OK) {
                AppContextHolder.isVip = true
            }
        }
        // Written on every call, so a pending purchase also stores false.
        preferences.edit().putBoolean("isVip", AppContextHolder.isVip).apply()
    }

    /**
     * Asks for details of the one subscription product. When the result is not OK or the list is
     * empty, it returns the value cached by an earlier call, or null if none was ever found.
     */
    suspend fun query(): ProductDetails? {
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("monthly_sub_ultra")
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )

        val params = QueryProductDetailsParams.newBuilder()
        params.setProductList(productList)
        val productDetailsResult = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(params.build())
        }
        if (productDetailsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            productDetailsResult.productDetailsList?.also {
                if (it.isNotEmpty()) {
                    productDetails = it[0]
                }
            }
        }
        return productDetails
    }

    suspend fun querySub() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
        // This suspend call runs on the caller's dispatcher; BillingSetupListener calls it on IO.
        val subResult = billingClient.queryPurchasesAsync(params.build())
        if (subResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Each purchase goes through serverSubscribe separately. An empty list leaves the VIP
            // flag and the stored preference unchanged.
            subResult.purchasesList.forEach {
                serverSubscribe(it)
            }
        }
    }

    /**
     * Returns at once, so the caller cannot see whether acknowledgement succeeded.
     */
    fun serverSubscribe(purchase: Purchase) {
        GlobalScope.launch(Dispatchers.IO) {
            handlePurchase(purchase)
        }
    }

}
