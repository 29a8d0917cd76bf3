/*
 * Runs the home screen of the VPN client: it binds to UltraVPNService and switches between a
 * connected layout, a disconnected layout and a connecting look. It drives the connect,
 * disconnect, timeout and success steps, with ad placements between them. A connect tap goes
 * through connect(), which checks the network country, asks for VPN permission when needed and
 * runs connectService(), handing ServerRepository.autoFast a VpnConnectCallback. The numbered
 * helper classes get this activity and act on its public members, sharing isConnecting,
 * isReconnect, isTimedOut and vpnService. The views are lateinit and set in initView, so initView
 * must run before getData or any show*State call.
 */
package com.valtavo.ultra.link.ui

import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.net.VpnService
import android.os.IBinder
import android.os.RemoteException
import android.telephony.TelephonyManager
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import app.AppContextHolder
import com.welreren.stroke.IOpenVPNServiceInternal
import com.welreren.stroke.core.UltraVPNService
import com.valtavo.ultra.ad.AdUtil
import com.valtavo.ultra.ad.view.NativeView
import com.valtavo.ultra.link.api.ApiServer
import com.valtavo.ultra.link.base.AppConstants
import com.valtavo.ultra.link.base.BaseActivity
import com.valtavo.ultra.link.base.UltraApplication
import com.valtavo.ultra.link.data.StatusLiveData
import com.valtavo.ultra.link.datastore.UltraDataStore
import com.valtavo.ultra.link.repository.ServerRepository
import com.valtavo.ultra.link.util.AnalyticsUtil
import com.valtavo.ultra.link.util.SysUtil
import com.valtavo.ultra.link.vm.CountDownController
import crash.CrashReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.res.MipmapRes
import app.res.IdRes
import app.res.LayoutIds

class HomeActivity : BaseActivity() {
    private lateinit var setBtn: AppCompatImageView
    private lateinit var serverBtn: AppCompatImageView
    private lateinit var connectedLayout: View
    private lateinit var defLayout: View
    private lateinit var startVpn: FrameLayout
    lateinit var ivShield: ImageView
    private lateinit var startButton: View
    private lateinit var rotateView: View
    private lateinit var disconnectTv: View
    private lateinit var repostButton: View
    lateinit var count: AppCompatTextView

    lateinit var homeNativeView: NativeView

    lateinit var addAdTime: View
    lateinit var addTime: AppCompatTextView

    /**
     * One full turn around the view's center each second, repeated until cancelled. It is built on
     * first use by showConnectingState, and connectTimeout cancels that same instance.
     */
    val rotateAnimation = lazy {
        RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000L
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
    }
    // "disAllow" (the packages kept out of the VPN) is where FilterAppActivity saves it.
    private val sharedPrefs by lazy {
        getSharedPreferences(AppConstants.RECORD_FILTER_SHARED, MODE_PRIVATE)
    }
    /**
     * Taken from HomeDialogSupplier kind 0 and cast, so the supplier must return a
     * SharedPreferences or a ClassCastException is thrown. getData reads "countRecord" from it.
     */
    val vpnPrefs: SharedPreferences by lazy { HomeDialogSupplier(this, 0).invoke() as SharedPreferences }
    /**
     * Both dialogs are lazy, so neither is built until its value is first read.
     */
    val outOfAppDialog = lazy(HomeDialogSupplier(this, 1))
    val vpnDialog = lazy(HomeDialogSupplier(this, 2))

    var statusText = ""
    var serverRequested = false
    @JvmField var isStarting = false
    var isReconnect = false
    /**
     * Set true when the service disconnects or the connect timeout fires, and cleared again when
     * the service connects.
     */
    var isTimedOut = false

    /**
     * Binding callbacks: vpnService is the service's binder; UltraApplication.isConnected follows
     * the status (HomeActionLambda kind 1).
     */
    private val vpnConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            isTimedOut = false
            vpnService = IOpenVPNServiceInternal.Stub.asInterface(service)

        }

        override fun onServiceDisconnected(name: ComponentName) {
            vpnService = null
            AppContextHolder.vpnService = null
            isTimedOut = true
        }

    }

    val prefs: SharedPreferences get() = sharedPrefs
    var vpnService: IOpenVPNServiceInternal? = null

    /**
     * The launchers are registered as field initializers, during construction, which is before the
     * activity starts, as the Activity Result API requires. Kinds: 0 VPN permission, 1 success, 2
     * route, 3 fail.
     */
    var routeLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        HomeResultCallback(this, 2)
    )
    var vpnPermissionLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            HomeResultCallback(this, 0)
        )
    var failLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        HomeResultCallback(this, 3)
    )

    var successLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        HomeResultCallback(this, 1)
    )

    override fun getLayoutId(): Int? = LayoutIds.activity_home

    override fun getNativeView(): NativeView? = homeNativeView

    override fun getData() {


        // BIND_AUTO_CREATE creates the service if it is not running. The binder reaches
        // vpnConnection asynchronously, so vpnService stays null until onServiceConnected runs.
        val intent = Intent(this, UltraVPNService::class.java)
        intent.setAction("START_SERVICE")
        bindService(intent, vpnConnection, Context.BIND_AUTO_CREATE)

        lifecycleScope.launch {
            CountDownController.stateFlowView.collect(HomeFlowCollector(this@HomeActivity, 0))
        }
        // When already connected, the elapsed duration is restored from "countRecord", or 0 if it
        // is missing, before the connected layout is shown.
        if (UltraApplication.isConnected) {
            SysUtil.durationMillis = vpnPrefs.getLong("countRecord", 0L)
            showConnectedState()
        } else {
            showDisconnectedState()
        }
        lifecycleScope.launch {
            // The selected server's country goes with the connect events.
            UltraDataStore.dataFlow().collect(HomeFlowCollector(this@HomeActivity, 1))
        }
        // The shared StatusLiveData instance is created only if none exists yet, so other screens
        // observe the same one. This observer is bound to this activity's lifecycle.
        var statusLiveData = StatusLiveData.instance
        if (statusLiveData == null) {
            statusLiveData = StatusLiveData()
        }
        StatusLiveData.instance = statusLiveData
        statusLiveData.observe(this, FunctionObserver(HomeActionLambda(this, 1)))
    }

    override fun initView() {
        setBtn = findViewById<AppCompatImageView>(IdRes.set_bt)
        serverBtn = findViewById<AppCompatImageView>(IdRes.server_bt)
        defLayout = findViewById<View>(IdRes.def_layout)
        connectedLayout = findViewById<View>(IdRes.connected_layout)
        startVpn = findViewById<FrameLayout>(IdRes.start_vpn)
        ivShield = findViewById<ImageView>(IdRes.iv_shield)
        startButton = findViewById<View>(IdRes.btn_start)
        rotateView = findViewById<View>(IdRes.roate_view)
        disconnectTv = findViewById<View>(IdRes.tv_disconnect)
        count = findViewById<AppCompatTextView>(IdRes.home_count)
        repostButton = findViewById<View>(IdRes.disconnect_home_bt)
        homeNativeView = findViewById<NativeView>(IdRes.native_view)
        addTime = findViewById<AppCompatTextView>(IdRes.tv_add_time)
        addAdTime = findViewById<View>(IdRes.tv_ad_time)
        // The shield pulses by scale 1.0 → 1.2 → 1.0 over one second, reversing forever. Each
        // value goes to ShieldAnimatorListener.
        val animator = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f)

        animator.apply {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(ShieldAnimatorListener(this@HomeActivity))
        }
        animator.start()
    }

    override fun setListener() {
        serverBtn.setOnClickListener(HomeClickListener(this, 3))
        setBtn.setOnClickListener(HomeClickListener(this, 4))
        // One lambda serves both the start button and the start frame, wrapped with kinds 0 and 1.
        val startAction = HomeActionLambda(this, 5)
        startButton.setOnClickListener(Function1ClickListener(startAction, 0))
        startVpn.setOnClickListener(Function1ClickListener(startAction, 1))
        // + 20 minutes at once; + 30 minutes after the addTime ad.
        addTime.setOnClickListener(HomeClickListener(this, 5))
        addAdTime.setOnClickListener(HomeClickListener(this, 0))
        disconnectTv.setOnClickListener(HomeClickListener(this, 1))
        repostButton.setOnClickListener(HomeClickListener(this, 2))
    }

    override fun onDestroy() {
        // The service is unbound before super.onDestroy. Nulling the launchers makes the later
        // ?.launch calls do nothing.
        unbindService(vpnConnection)

        super.onDestroy()
        routeLauncher = null
        vpnPermissionLauncher = null
        failLauncher = null
        successLauncher = null

    }

    /**
     * Restarts the countdown state each time the connected layout is shown.
     */
    fun showConnectedState() {
        connectedLayout.visibility = View.VISIBLE
        defLayout.visibility = View.GONE
        CountDownController.reset()
    }

    fun showDisconnectedState() {
        defLayout.visibility = View.VISIBLE
        connectedLayout.visibility = View.GONE
        startButton.visibility = View.VISIBLE
        ivShield.setImageResource(MipmapRes.homg_img)
    }

    /**
     * The connecting look is the disconnected layout with the loading shield in place of the start
     * button and the spinner running.
     */
    fun showConnectingState() {
        showDisconnectedState()
        ivShield.setImageResource(MipmapRes.home_loading_cente)
        startButton.visibility = View.GONE
        rotateView.startAnimation(rotateAnimation.value)
    }

    fun connect() {
        // isConnecting lives in the companion object, so a second tap during an attempt, from any
        // instance, returns before any event is logged.
        if (isConnecting) return
        val ti = "start_connect"
        val info = ServerRepository.source
        val params = mapOf("info" to info)
        AnalyticsUtil.logEvent(ti, params)

        try {
            // A network country of "cn" logs an event, posts the dialog to the UI thread and stops
            // before the connecting look. Any exception here is only printed, and the connect goes
            // on.
            val tm = this@HomeActivity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val iso = tm.networkCountryIso
            if (iso == "cn") {


                val ti = "vpn_error_cn"
                val params: Map<String, String>? = null
                AnalyticsUtil.logEvent(ti, params)
                this@HomeActivity.runOnUiThread(ShowDialogRunnable(this@HomeActivity))
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        showConnectingState()
        isConnecting = true;

        // prepare returns an Intent while the user has not yet granted VPN consent. A null result
        // means consent is held, so connectService runs directly.
        val intent = VpnService.prepare(this)
        if (intent != null) {
            vpnPermissionLauncher?.launch(intent)
        } else {
            this@HomeActivity.lifecycleScope.launch { connectService() }
        }
    }

    /** The fastest (or selected) server is started; with none reachable the failure path runs. */
    suspend fun connectService() {
                // The first ecpm value is nullable, and null counts as false: null → false, true →
                // true.
                val ecpm = UltraDataStore.ecpmFlow.first()
                ServerRepository.autoFast(VpnConnectCallback(
                    this@HomeActivity,
                 (ecpm != null) && ecpm
                ), {
                    // If no server can be started, the "error" ad is shown and then kind 4 runs.
                    showAd("error", next = HomeActionLambda(this@HomeActivity, 4))
                })
    }

    fun stopVpn() {
        val ti = "stop_vpn"
        val params: Map<String, String>? = null
        AnalyticsUtil.logEvent(ti, params)
        // The disconnected state followed by the connecting state leaves the loading shield and
        // spinner visible while the "disConnect" ad runs. Kind 0 continues the stop.
        showDisconnectedState()
        showConnectingState()
        showAd("disConnect", 0L, false, next = HomeActionLambda(this, 0))
    }

    fun openServerList() {
        // Marked before the ad so the code run after it knows the list was asked for.
        serverRequested = true
        showAd("server", 0L, true, next = HomeActionLambda(this, 3))
    }

    fun launchSuccess() {
        lifecycleScope.launch {
            showCacheAd("connect")
        }
    }

    /**
     * After 20 s still connecting without a connection, the attempt is abandoned, the tunnel
     * stopped and the server list opened so another server can be picked.
     */
    suspend fun connectTimeout() {
        delay(20000L)
        // An attempt that has connected, or is no longer marked as connecting, is left alone.
        if (!UltraApplication.isConnected && isConnecting) {
            val ti = "vpn_start_timeout"
            val params: Map<String, String>? = null
            AnalyticsUtil.logEvent(ti, params)
            isTimedOut = true
            vpnService?.stopVPN(false)
            rotateAnimation.value.cancel()
            showDisconnectedState()
            openServerList()
        }
    }

    suspend fun stopVpnDelayed() {
        // Waits 1888 ms before stopping. If no binder is held, nothing happens. A RemoteException
        // is recorded under "stop_vpn".
        delay(1888L)
        try {
            vpnService?.stopVPN(false)
        } catch (e: RemoteException) {
            CrashReporter.getInstance().log("stop_vpn")
            CrashReporter.getInstance().recordException(e)
        }
    }

    fun toSuccess() {
        // This only runs for an attempt that reached the connected state while still flagged as
        // connecting.
        if (UltraApplication.isConnected && isConnecting) {
            lifecycleScope.launch {
                cacheAd("nativeSuccess")
                // The ad placement follows isReconnect: true → "reConnect", false → "connect".
                val id = if (isReconnect) "reConnect" else "connect"
                val action: (Boolean) -> Unit = {
                    this@HomeActivity.onFinished(it)
                }
                // VIP users, or a placement that cannot show, go straight to onFinished(false)
                // with no ad.
                if (AppContextHolder.isVip) {
                    action(false)
                } else if (!AdUtil.canShow(id)) {
                    action(false)
                } else {
                    this@HomeActivity.lifecycleScope.launch {
                        // After 888 ms a "start" event for the placement is sent on IO without
                        // being awaited.
                        delay(888L)

                        val positionModel = AdUtil.getPositionModel(id)
                        if (positionModel != null) {
                            CoroutineScope(Dispatchers.IO).launch {
                                ApiServer.admobEvent(
                                    positionModel.type.str, positionModel.id, id, id, "start", ""
                                )
                            }
                        }
                        if (AdUtil.hasCacheAd(id)) {
                            withContext(Dispatchers.Main) {
                                AdUtil.show(id, this@HomeActivity)
                                action(true)
                            }
                        } else {
                            lifecycleScope.launch(Dispatchers.IO) {
                                var hasAd = false
                                var requestTime = 0
                                // Checks the ad cache every 200 ms until it has an ad or 20000 ms
                                // have passed, about 100 checks. Then it shows the ad if present
                                // and reports hasAd on Main.
                                while (requestTime < 20000) {
                                    val hasCacheAd = AdUtil.hasCacheAd(id)
                                    hasAd = hasCacheAd
                                    if (hasCacheAd) {
                                        break
                                    }
                                    requestTime += 200
                                    delay(200L)
                                }
                                withContext(Dispatchers.Main) {
                                    if (hasAd) {
                                        AdUtil.show(id, this@HomeActivity)
                                    }
                                    action(hasAd)
                                }
                            }
                            // Loading starts right after the poller is launched; a false result
                            // triggers one more loadAd call.
                            if (!AdUtil.loadAd(id)) {
                                AdUtil.loadAd(id)
                            }
                        }
                    }
                }
            }
        }
    }
    /** The connected state and SuccessActivity, told whether the connect ad was shown. */
    fun onFinished(showAd: Boolean) = HomeActionLambda(this, 6).invoke(showAd)

    companion object {
        @JvmField
        public var isConnecting: Boolean = false
    }

}

// The suspending steps the handlers launch in the screen's lifecycleScope.
suspend fun stopVpnInner(activity: HomeActivity) = activity.stopVpnDelayed()
fun toSuccess(activity: HomeActivity) = activity.toSuccess()
fun launchSuccessInner(activity: HomeActivity) = activity.launchSuccess()
suspend fun connectServiceInner(activity: HomeActivity) = activity.connectService()

/** The connect timeout, started once the VPN start was requested. */
fun launchConnectTimeout(activity: HomeActivity) = activity.lifecycleScope.launch { activity.connectTimeout() }

