package com.valtavo.ultra.ad.load

import com.valtavo.ultra.link.base.AdBridge
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import t0.h_2

/**
 * Bridges the load callback to a suspended loadAd: exactly one of c or e resumes p, after logging
 * request_err or request_suc.
 */
class AdmobInterstitialLoadCallback(private val adLoad: AdmobLoader,
                                    private val tag: String, private val uuid: String, private val placement: String,
                                    private val p: Continuation<Any?>
): f1.b_2() {

    override fun c(loadAdError: h_2) {
        (adLoad.adInterface as AdBridge).logAdEvent(adLoad.type.str,  tag, tag, "request_err", uuid, placement)
        // The error's c field is cast to String for the exception message.
        p.resumeWithException(RuntimeException(loadAdError.c as String))
    }

    override fun e(ad: f1.a_2) {
        (adLoad.adInterface as AdBridge).logAdEvent(adLoad.type.str, tag, tag, "request_suc", uuid, placement)
        p.resume(ad)
    }

}
