/*
 * Displays a cached native ad in the view an activity exposes: invoking ShowNativeAd makes that
 * view visible, then binds the ad.
 */
package com.valtavo.ultra.ad.load

import app.adcache.CachedAd
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.nativead.NativeAd
import com.valtavo.ultra.ad.view.NativeView

class AdmobNativeLoad {
    interface NativeActivity: LifecycleOwner {
        fun getNativeView(): NativeView?
    }

    class ShowNativeAd(private val activity: NativeActivity, private val ad: CachedAd) {
        operator fun invoke() {
            activity.getNativeView()?.visibility = View.VISIBLE
            // Skipped when there is no view; otherwise the cached ad must hold a NativeAd, or the
            // cast throws.
            activity.getNativeView()?.setNativeAd(ad.ad as NativeAd)
        }
    }
}
