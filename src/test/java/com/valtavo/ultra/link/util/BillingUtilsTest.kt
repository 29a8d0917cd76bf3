/*
 * Runs BillingUtils.querySub against BillingClient's test purchases and checks the three VIP flags
 * in AppContextHolder together. With no purchase they stay false. A purchased but unacknowledged
 * subscription gets acknowledged and sets them. One already acknowledged sets them too. Test
 * purchases are cleared after each test so none carries over.
 */
package com.valtavo.ultra.link.util

import android.os.Looper
import app.AppContextHolder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingUtilsTest {
    @After
    fun clear() = BillingClient.clearTestPurchases()

    /** Idles the main looper (where billing answers) until [done], for at most 5 s. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        // The loop is a do-while, so the looper runs at least once; on timeout it returns quietly
        // and the caller's next check fails.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun <T> run(block: suspend () -> T): T {
        // The block runs on IO so this thread can keep idling the main looper where billing
        // answers; if it waited on the main thread instead, those answers could never arrive.
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        idleUntil { job.isCompleted }
        // getCompleted throws IllegalStateException if the job has not finished within the wait.
        return job.getCompleted()
    }

    private fun assertVip(vip: Boolean) {
        assertEquals(vip, AppContextHolder.isVip)
        assertEquals(vip, AppContextHolder.adFree)
        assertEquals(vip, AppContextHolder.adsDisabled)
    }

    @Test
    fun unpaidUserIsNotVipAndSeesAds() {
        run { BillingUtils.querySub() }
        assertVip(false)
    }

    @Test
    fun newPurchaseIsAcknowledgedAndMakesVip() {
        // The purchase is created unacknowledged, and querySub is expected to acknowledge it.
        val purchase = Purchase("token-1", Purchase.PurchaseState.PURCHASED, false)
        BillingClient.addTestPurchase(purchase)
        run { BillingUtils.querySub() }
        // VIP can be set after querySub returns, so the looper is run again until it is.
        idleUntil { AppContextHolder.isVip }
        assertTrue(purchase.isAcknowledged)
        assertVip(true)
    }

    @Test
    fun subscriptionAcknowledgedEarlierKeepsVip() {
        BillingClient.addTestPurchase(Purchase("token-2", Purchase.PurchaseState.PURCHASED, true))
        run { BillingUtils.querySub() }
        idleUntil { AppContextHolder.isVip }
        assertVip(true)
    }
}
