/*
 * Once billing setup finishes, runs query and then querySub, one after the other.
 */
package com.valtavo.ultra.link.util

suspend fun BillingUtils.onBillingSetupFinishedAction() {
    query()
    querySub()
}
