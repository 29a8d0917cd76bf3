/*
 * Keeps one loader per ad format and gates, loads and shows ads by position name, taking each
 * position's format, id and show flag from the bridge passed to init. init must run first: it
 * stores the bridge, creates the show counter, then on an IO coroutine reads the first uuid, fills
 * adsByType and runs the SDK startup steps. Until that coroutine has filled the map, hasCacheAd,
 * loadAd and show find no loader and return false. A successful show raises the stored count, and
 * canShow refuses every position once that count passes 43.
 */
package com.valtavo.ultra.ad

import android.app.Application
import android.os.RemoteException
import androidx.appcompat.app.AppCompatActivity
import ads.loader.b2
import ads.loader.c2_2
import ads.loader.d2_2
import ads.loader.r_2
import app.adcache.AdCache
import com.google.android.gms.internal.ads.hl
import com.google.android.gms.internal.ads.lg
import com.google.android.gms.internal.ads.mf
import com.valtavo.ultra.ad.load.AdLoad
import com.valtavo.ultra.ad.load.AdmobLoader
import com.valtavo.ultra.ad.load.AdmobNativeLoader
import com.valtavo.ultra.ad.model.PositionModel
import com.valtavo.ultra.link.base.AdBridge
import com.valtavo.ultra.link.datastore.UltraDataStore
import counter.CountCache
import e1.i_2
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import tasks.InitCallback

object AdUtil {

    /**
     * Written only inside init's coroutine on an IO thread and read from whatever thread calls the
     * suspend functions, hence the concurrent map; all positions of one format share the same
     * loader.
     */
    val adsByType = ConcurrentHashMap<AdType, AdLoad>()
    var showCounter: CountCache? = null
    var adInterface: AdInterface? = null
    /**
     * True only while a show call for a non-native format is waiting on showAd.
     */
    var nonNativeShowing = false

    fun getPositionModel(position: String): PositionModel? {
        return adInterface?.getPositionModel(position)
    }

    fun canShow(position: String): Boolean {
        // A missing counter counts as 0, so the cap starts refusing at a count of 44. A missing
        // bridge or position model also gives false.
        if ((showCounter?.countModel()?.count ?: 0) > 43) return false
        val positionModel = adInterface?.getPositionModel(position)
        return positionModel?.show ?: false
    }

    fun init(context: Application, adInterface: AdBridge) {
        this.adInterface = adInterface
        showCounter = CountCache(context)
        // The scope is not kept, so init returns before any loader exists.
        CoroutineScope(Dispatchers.IO).launch {
            val uuid = UltraDataStore.uuidFlow.first()
            // the last argument picks the loader variant: 1 for app open, 0 for interstitial
            adsByType[AdType.appOpen] =
                AdmobLoader(context, AdType.appOpen, adInterface, AdCache(), uuid, 1)
            adsByType[AdType.interstitia] =
                AdmobLoader(context, AdType.interstitia, adInterface, AdCache(), uuid, 0)
            adsByType[AdType.native_] =
                AdmobNativeLoader(context, AdType.native_, adInterface, AdCache(), uuid)

            val listener = InitCallback()
            val manager = d2_2.e()
            // Under this lock a caller that finds c set queues its listener and returns, and one
            // that finds d set calls d() and returns. Otherwise c is set before the lock is
            // released, so a later caller takes the first branch and the startup below runs at
            // most once per manager.
            synchronized(manager.a) {
                if (manager.c) {
                    manager.b.add(listener)
                    return@launch
                }
                if (manager.d) {
                    // already initialized: the listener is notified at once and only logs "AdUtil init Success"
                    manager.d()
                    return@launch
                }
                manager.c = true
                manager.b.add(listener)
            }
            if (context == null) {
                throw IllegalArgumentException("Context cannot be null.")
            }
            synchronized(manager.e) {
                try {
                    manager.c(context)
                    manager.f.t1(c2_2(manager, 0))
                    manager.f.s0(hl())
                } catch (e: RemoteException) {
                    i_2.j("MobileAdsSettingManager initialization failed", e)
                }
                mf.a(context)
                // Both checks must pass to hand b2 to the first or second executor with argument 0
                // or 1; otherwise manager.b runs right here on the IO thread.
                if ((lg.a.n() as Boolean) && (r_2.d.c.a(mf.Ka) as Boolean)) {
                    i_2.d("Initializing on bg thread")
                    e1.a_2.a.execute(b2(manager, context, 0))
                } else if ((lg.b.n() as Boolean) && (r_2.d.c.a(mf.Ka) as Boolean)) {
                    e1.a_2.b.execute(b2(manager, context, 1))
                } else {
                    i_2.d("Initializing on calling thread")
                    manager.b(context)
                }
            }
        }
    }

    suspend fun hasCacheAd(position: String): Boolean {
        val otp = getPositionModel(position) ?: return false
        val adLoad = adsByType[otp.type]
        return adLoad?.hasCache() ?: false
    }

    suspend fun loadAd(position: String): Boolean {
        val otp = getPositionModel(position) ?: return false
        val adLoad = adsByType[otp.type]
        // A request already in flight for this format counts as success, so repeated calls start
        // no second request.
        if (adLoad?.requesting == true) return true
        return adsByType[otp.type]?.requestAd(position, otp.id) ?: false

    }

    suspend fun show(position: String, activity: AppCompatActivity): Boolean {
        val otp = getPositionModel(position) ?: return false
        if (otp.type != AdType.native_) nonNativeShowing = true
        val adLoad = adsByType[otp.type]
        val showAd = adLoad?.showAd(position, activity) ?: false
        if (otp.type != AdType.native_) nonNativeShowing = false
        if (showAd) {
            // Counted only when showAd reports true, and written back through update so that
            // canShow sees the new total.
            showCounter?.countModel()?.let { show ->
                show.count++
                showCounter?.update(show)
            }
        }
        return showAd
    }

    /** The ad formats; remote config names them by these constants, events by str. */
    enum class AdType(@JvmField val str: String) {
        appOpen("open"), interstitia("interstitial"), native_("native");

        /**
         * Gives the same value as the str field, as a method.
         */
        fun getStr(): String = str
    }
}
