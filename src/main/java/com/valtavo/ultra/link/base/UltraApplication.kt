package com.valtavo.ultra.link.base

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.AppContextHolder
import com.android.installreferrer.api.InstallReferrerClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.valtavo.ultra.ad.AdUtil
import com.valtavo.ultra.link.api.ApiServer
import com.valtavo.ultra.link.repository.ServerRepository
import com.valtavo.ultra.link.util.BillingSetupListener
import com.valtavo.ultra.link.util.BillingUtils
import com.valtavo.ultra.link.util.SysUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** The application: sets the shared holder first, then starts the parts that run for the whole process. */
class UltraApplication : Application() {
    companion object {
        /**
         * Set in onCreate, and reading it earlier throws.
         */
        lateinit var INSTANCE: UltraApplication

        /** The VPN is connected. */
        @JvmField
        var isConnected = false

        /** The server list came from the API. */
        val isApiReady: Boolean get() = ServerRepository.source == "new"

        /** Ads are chosen and cached per connected server while the VPN is connected. */
        val conAdsEnabled: Boolean get() = isConnected

        /** Sends the install referrer to the back end once the referrer service answered. */
        @JvmStatic
        fun referrer(client: InstallReferrerClient) {
            // Runs on IO, off the caller's thread, in a scope that no lifecycle cancels.
            CoroutineScope(Dispatchers.IO).launch {
                ApiServer.referrer(client.installReferrer)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The holder is set first because UltraDataStore reads the application when first touched,
        // and the work started below may touch it.
        INSTANCE = this
        AppContextHolder.setApplication(this)
        val tracker = ActivityTracker().also { registerActivityLifecycleCallbacks(it) }
        ProcessLifecycleOwner.get().lifecycle.addObserver(ReOpenObserver(tracker))
        // The new settings are applied before RemoteConfigCallback runs with the instance and a
        // fresh AdConfigLoader.
        FirebaseRemoteConfig.getInstance().let { rc -> rc.setConfigSettingsAsync(remoteConfigSettings(RemoteConfigSettingsBlock())).addOnCompleteListener(RemoteConfigCallback(rc, AdConfigLoader(), 0)) }
        AdUtil.init(this, AdBridge(this))
        InstallReferrerClient.newBuilder(this).build().also { it.startConnection(InstallReferrerListener(it)) }
        // init and register share one coroutine, so registration always follows init.
        CoroutineScope(Dispatchers.IO).launch {
            ApiServer.init(this@UltraApplication)
            ApiServer.register()
        }
        // Runs alongside the other launches, with no order kept between them.
        CoroutineScope(Dispatchers.IO).launch {
            ServerRepository.initServers(this@UltraApplication)
        }
        CoroutineScope(Dispatchers.IO).launch {
            // Null ADIDs are dropped. ReferrerSaver gets each non-null value the flow emits.
            SysUtil.getADID().filterNotNull().collect(ReferrerSaver.instance)
        }
        BillingUtils.billingClient.startConnection(BillingSetupListener())
    }
}
