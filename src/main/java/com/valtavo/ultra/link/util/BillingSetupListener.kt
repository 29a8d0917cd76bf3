/*
 * Billing client connection listener. When setup reports OK, it starts BillingUtils.querySub on an
 * IO coroutine in GlobalScope to load existing subscriptions. Any other response code does
 * nothing.
 */
package com.valtavo.ultra.link.util

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BillingSetupListener : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            GlobalScope.launch(Dispatchers.IO) {
                BillingUtils.querySub()
            }
        }
    }

    /**
     * Disconnects are ignored, and nothing here reconnects.
     */
    override fun onBillingServiceDisconnected() {
    }
}
