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
import org.json.JSONObject
import res.DrawableIds
import res.IdRes
import res.LayoutIds

/**
 * Home screen that binds to UltraVPNService, switches between idle, connecting and connected
 * layouts, and gates navigation and connect results behind ads.
 */
class HomeActivity : BaseActivity() {
    private lateinit var setBtn: AppCompatImageView
    private lateinit var serverBtn: AppCompatImageView
    private lateinit var connectedLayout: View
    private lateinit var defLayout: View
    private lateinit var startVpn: FrameLayout
    private lateinit var ivShield: ImageView
    private lateinit var startButton: View
    private lateinit var rotateView: View
    private lateinit var disconnectTv: View
    private lateinit var repostButton: View
    private lateinit var homeCount: AppCompatTextView

    override lateinit var nativeView: NativeView

    lateinit var addAdTime: View
    lateinit var addTime: AppCompatTextView

    private val rotateAnimation by lazy {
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
    private val sharedPrefs by lazy {
        getSharedPreferences("ultra_prefs", MODE_PRIVATE)
    }
    private val countryCheck by lazy {
        getSharedPreferences("country_check", MODE_PRIVATE)
    }
    private val adPrefs by lazy {
        getSharedPreferences("ad_check", MODE_PRIVATE)
    }

    private var statusText = ""
    private var serverRequested = false
    private var isStarting = false
    private var isReconnect = false
    private var isTimedOut = false

    /**
     * Binding callbacks: UltraApplication.e mirrors whether the service binder is live, and
     * connectTimeout and toSuccess both read it, so it must be set here before launchSuccess runs.
     */
    private val vpnConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            isTimedOut = false
            vpnService = IOpenVPNServiceInternal.Stub.asInterface(service)
            UltraApplication.e = true
            this@HomeActivity.launchSuccess()

        }

        // Marking isTimedOut on an unexpected disconnect lets later steps treat the lost binder
        // like a timed-out attempt.
        override fun onServiceDisconnected(name: ComponentName) {
            vpnService = null
            UltraApplication.e = false
            AppContextHolder.vpnService = null
            isTimedOut = true
        }

    }

    private val prefs: SharedPreferences get() = sharedPrefs
    private var vpnService: IOpenVPNServiceInternal? = null

    /**
     * All four launchers must be registered during construction, because registerForActivityResult
     * throws once the activity is past CREATED. The integer tells HomeResultCallback which request
     * returned.
     */
    private var loginLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        HomeResultCallback(this, 2)
    )
    private var vpnPermissionLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            HomeResultCallback(this, 0)
        )
    private var settingsLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        HomeResultCallback(this, 3)
    )

    private var serverLauncher: ActivityResultLauncher<Intent>? = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        HomeResultCallback(this, 1)
    )

    override val layoutId: Int?
        get() = LayoutIds.activity_home

    override fun initListener() {


        // BIND_AUTO_CREATE starts the service if needed, so vpnService is available even before
        // any tunnel exists. onDestroy unbinds it.
        val intent = Intent(this, UltraVPNService::class.java)
        intent.setAction("START_SERVICE")
        bindService(intent, vpnConnection, Context.BIND_AUTO_CREATE)

        AppContextHolder.isVip = prefs.getBoolean("isVip", false)
        lifecycleScope.launch {
            CountDownController.stateFlowView.collect {
                homeCount.text = it
            }
        }
        // When the service already reports a connection, the countdown resumes from the saved
        // "countRecord" value so the timer does not restart at zero.
        if (UltraApplication.e) {
            SysUtil.durationMillis = prefs.getLong("countRecord", 0L)
            showConnectedState()
        } else {
            showDisconnectedState()
        }
        lifecycleScope.launch {
            // Each emission of the stored flag string is parsed as JSON, so a malformed value
            // makes the JSONObject constructor throw inside this collector.
            UltraDataStore.dataFlow().collect {
                UltraDataStore.appFlag = it
                AppConstants.config = JSONObject(UltraDataStore.appFlag)
            }
        }
        // The shared StatusLiveData is created once and reused, so every screen observes the same
        // status stream.
        var statusLiveData = StatusLiveData.instance
        if (statusLiveData == null) {
            statusLiveData = StatusLiveData()
        }
        StatusLiveData.instance = statusLiveData
        statusLiveData.observe(this) {
            statusText = it.toString()
        }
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
        homeCount = findViewById<AppCompatTextView>(IdRes.home_count)
        repostButton = findViewById<View>(IdRes.disconnect_home_bt)
        nativeView = findViewById<NativeView>(IdRes.native_view)
        addTime = findViewById<AppCompatTextView>(IdRes.tv_add_time)
        addAdTime = findViewById<View>(IdRes.tv_ad_time)
        // Values 1.0 → 1.2 → 1.0 over 1000 ms with REVERSE repeat make the shield pulse
        // continuously until the view is gone.
        val animator = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f)

        animator.apply {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val scale = it.animatedValue as Float
                ivShield.scaleX = scale
                ivShield.scaleY = scale
            }
        }
        animator.start()
    }

    override fun initData() {
        serverBtn.setOnClickListener {
            this.openServerList()
        }
        setBtn.setOnClickListener {
            settingsLauncher?.let {
                val intent = Intent(this@HomeActivity, SettingsActivity::class.java)
                it.launch(intent)
            }
        }
        // The button and its surrounding frame share one handler, so both run the same
        // isConnecting guard.
        val action2 = { _: View ->
            this.connect()
        }
        startButton.setOnClickListener(action2)
        startVpn.setOnClickListener(action2)
        addTime.setOnClickListener {
            if (checkState()) {

                val dialog = AddTimeDialog(this)
                dialog.addAdListener = {
                    showAd("addTime", 0L, true, addTimeCallback = {
                        dialog.onAddAdResult(it)
                    })
                }

                dialog.buyListener = {
                    dialog.dismiss()
                    AppContextHolder.go(SubscribeActivity::class.java, true)
                }
                dialog.show()

            }
        }
        addAdTime.setOnClickListener {
            if (checkState()) {
                showAd("addTime", 0L, true, addTimeCallback = {
                    if (it) {
                        // 1800000 ms is 30 minutes added to the remaining time, followed by a
                        // countdown reset so the display picks up the new value.
                        SysUtil.durationMillis += 1800000L
                        CountDownController.reset()
                    }
                })
            }
        }
        disconnectTv.setOnClickListener {
            val dialog = DisconnectingDialog(this)
            dialog.show()
        }
        repostButton.setOnClickListener {
            this.stopVpn()
        }
    }

    /**
     * Unbinding comes before super.onDestroy while the context is still valid. The launchers are
     * cleared afterwards so late callbacks find null and do nothing.
     */
    override fun onDestroy() {
        unbindService(vpnConnection)

        super.onDestroy()
        loginLauncher = null
        vpnPermissionLauncher = null
        settingsLauncher = null
        serverLauncher = null

    }

    private fun showConnectedState() {
        connectedLayout.visibility = View.VISIBLE
        defLayout.visibility = View.GONE
        CountDownController.reset()
    }

    private fun showDisconnectedState() {
        defLayout.visibility = View.VISIBLE
        connectedLayout.visibility = View.GONE
        startButton.visibility = View.VISIBLE
        ivShield.setImageResource(DrawableIds.homg_img)
    }

    /**
     * The idle layout is reset first, then the shield image is swapped and the spinner started, so
     * the connecting view never shows the start button.
     */
    private fun showConnectingState() {
        showDisconnectedState()
        ivShield.setImageResource(DrawableIds.home_loading_cente)
        startButton.visibility = View.GONE
        rotateView.startAnimation(rotateAnimation)
    }

    /**
     * isConnecting lives in the companion object, so a second tap, even from a recreated activity,
     * is ignored while an attempt is already running.
     */
    private fun connect() {
        if (isConnecting) return
        val ti = "start_connect"
        val info = ServerRepository.source
        val params = mapOf("info" to info)
        AnalyticsUtil.logEvent(ti, params)

        try {
            // A network country of "cn" stops the attempt before any UI state changes. An
            // exception from the telephony lookup only gets logged, and the connect continues.
            val tm = this@HomeActivity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val iso = tm.networkCountryIso
            if (iso == "cn") {


                val ti = "vpn_error_cn"
                val params: Map<String, Any?>? = null
                AnalyticsUtil.logEvent(ti, params)
                this@HomeActivity.runOnUiThread {
                    CountryBlockDialog(this@HomeActivity).show()
                }
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        showConnectingState()
        isConnecting = true;

        // prepare returns an Intent only when the user has not yet granted VPN consent. In that
        // case the attempt resumes in the permission result callback instead of here.
        val intent = VpnService.prepare(this)
        if (intent != null) {
            vpnPermissionLauncher?.launch(intent)
        } else {
            this@HomeActivity.lifecycleScope.launch {
                // A null ecpm value counts as false.
                val ecpm = UltraDataStore.ecpmFlow.first()
                ServerRepository.autoFast(VpnConnectCallback(
                    this@HomeActivity,
                 (ecpm != null) && ecpm
                ), {
                    this@HomeActivity
                })
            }
        }
    }

    private fun stopVpn() {
        val ti = "stop_vpn"
        val params: Map<String, Any?>? = null
        AnalyticsUtil.logEvent(ti, params)
        // Switching to the disconnected layout and then immediately to the connecting layout
        // leaves the spinner showing while the disconnect ad plays.
        showDisconnectedState()
        showConnectingState()
        showAd("disConnect", 0L, false, {
            lifecycleScope.launch {
                stopVpnDelayed()
            }
        })
    }

    private fun openServerList() {
        serverRequested = true
        showAd("server", 0L, true, {
            serverLauncher?.launch(
                Intent(
                    this,
                    ServerListActivity::class.java
                )
            )
        })
    }

    private fun launchSuccess() {
        lifecycleScope.launch {
            showCacheAd("connect")
        }
    }

    /**
     * After 20 s without a live binder, the attempt is abandoned, the tunnel stopped and the
     * server list opened so another server can be picked.
     */
    suspend fun connectTimeout() {
        delay(20000L)
        if (!UltraApplication.e) {
            val ti = "vpn_start_timeout"
            val params: Map<String, Any?>? = null
            AnalyticsUtil.logEvent(ti, params)
            isTimedOut = true
            vpnService?.stopVPN(false)
            showDisconnectedState()
            openServerList()
        }
    }

    /**
     * The 1888 ms pause lets the disconnect ad settle before the tunnel is stopped. A
     * RemoteException from a dead binder is reported rather than thrown.
     */
    private suspend fun stopVpnDelayed() {
        delay(1888L)
        try {
            vpnService?.stopVPN(false)
        } catch (e: RemoteException) {
            CrashReporter.getInstance().log("stop_vpn")
            CrashReporter.getInstance().recordException(e)
        }
    }

    /**
     * This runs only when the service is bound and an attempt is in progress. VIP users and ad
     * positions that cannot be shown skip straight to onFinished.
     */
    private fun toSuccess() {
        if (UltraApplication.e && isConnecting) {
            lifecycleScope.launch {
                cacheAd("nativeSuccess")
                val id = if (isReconnect) "reConnect" else "connect"
                val action: (Boolean) -> Unit = {
                    this@HomeActivity.onFinished()
                }
                if (AppContextHolder.isVip) {
                    action(false)
                } else if (!AdUtil.canShow(id)) {
                    action(false)
                } else {
                    this@HomeActivity.lifecycleScope.launch {
                        delay(888L)

                        val positionModel = AdUtil.getPositionModel(id)
                        if (positionModel != null) {
                            CoroutineScope(Dispatchers.IO).launch {
                                ApiServer.admobEvent(
                                    positionModel.type.str, positionModel.id, id, id, "start", ""
                                )
                            }
                        }
                        val cacheName2 = id
                        if (AdUtil.hasCacheAd(cacheName2)) {
                            withContext(Dispatchers.Main) {
                                AdUtil.show(id, this@HomeActivity)
                                action(true)
                            }
                        } else {
                            CoroutineScope(Dispatchers.IO).launch {
                                var hasAd = false
                                var requestTime = 0
                                // Polls for a cached ad every 200 ms for up to 20000 ms, which is
                                // at most 100 checks, then finishes whether or not an ad appeared.
                                while (requestTime < 20000) {
                                    val cstr2 = id
                                    val hasCacheAd = AdUtil.hasCacheAd(cstr2)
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
                            // The load request starts alongside the polling loop above. If the
                            // first load returns false, it is attempted once more.
                            val strNative4 = id
                            val adUtil = AdUtil
                            val loadAd = adUtil.loadAd(strNative4)
                            if (!loadAd) {
                                adUtil.loadAd(strNative4)
                            }
                        }
                    }
                }
            }
        }
    }
    companion object {
        public var isConnecting: Boolean = false
    }

}
