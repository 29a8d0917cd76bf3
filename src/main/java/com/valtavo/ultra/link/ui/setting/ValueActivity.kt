/*
 * Offers a subscription purchase through Play Billing. initView wires the terms and privacy links
 * and enables the purchase button once a price is known, taken either from the cached
 * BillingUtils.productDetails or from a query run in lifecycleScope. setBtton labels the button
 * and attaches the purchase click. startPurchase builds the billing parameters from productDetails
 * and launches the flow.
 */
package com.valtavo.ultra.link.ui.setting

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingFlowParams
import com.valtavo.ultra.link.R
import com.valtavo.ultra.link.base.BaseActivity
import com.valtavo.ultra.link.util.BillingUtils
import com.valtavo.ultra.link.widght.UltraButton
import kotlinx.coroutines.launch
import app.AppContextHolder

class ValueActivity : BaseActivity() {
    suspend fun startPurchase() {
        val productDetails = BillingUtils.productDetails
        // With no product details there is nothing to buy, so the call returns without starting a
        // flow.
        if (productDetails != null) {
            val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
            // Subscriptions are bought through the token of their first offer
            productDetails.subscriptionOfferDetails?.get(0)?.offerToken?.let {
                paramsBuilder.setOfferToken(it)
            }
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(paramsBuilder.build()))
                .build()
            BillingUtils.billingClient.launchBillingFlow(this@ValueActivity, billingFlowParams)
        }

    }

    override fun getLayoutId(): Int? {
        return R.layout.activity_vip
    }

    override fun initView() {
        findViewById<View>(R.id.terms_service_des).setOnClickListener(ValueClickListener(this, 1))
        findViewById<View>(R.id.privacy_des).setOnClickListener(ValueClickListener(this, 2))
        val valueBt = findViewById<UltraButton>(R.id.value_add_bt)
        val price = BillingUtils.productDetails?.let { BillingUtils.getFormattedPrice2(it) }
        if (price != null) {
            setBtton(valueBt,price)
        }else{
            // The details are not cached yet, so they are queried once and the price is read
            // again; if it is still null, the button is left untouched.
            lifecycleScope.launch {
                BillingUtils.query()
                val price = BillingUtils.productDetails?.let { BillingUtils.getFormattedPrice2(it) }
                if (price != null) {
                    setBtton(valueBt,price)
                }

            }
        }


    }


    override fun setListener() {

    }

    override fun getData() {
    }

    override fun onResume() {
        super.onResume()
        // This is checked on every resume, so coming back to this screen after the flag is set
        // closes it.
        if (AppContextHolder.shouldFinish) {
            finish()
        }
    }

    fun setBtton(valueBt: UltraButton, price: String) {
        valueBt.visibility = View.VISIBLE
        // For example, a price of "$4.99" is shown as "$4.99/month".
        valueBt.text = price + "/month"
        valueBt.setOnClickListener(ValueClickListener(this, 0))

    }
}
