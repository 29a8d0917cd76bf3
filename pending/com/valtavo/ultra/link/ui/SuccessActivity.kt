package com.valtavo.ultra.link.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.valtavo.ultra.ad.view.NativeView
import com.valtavo.ultra.link.R
import com.valtavo.ultra.link.base.BaseActivity
import com.valtavo.ultra.link.datastore.UltraDataStore
import com.valtavo.ultra.link.dialog.AdTimeDialog
import com.valtavo.ultra.link.dialog.RateDialog
import com.valtavo.ultra.link.repository.ServerRepository
import com.valtavo.ultra.link.vm.CountDownController
import kotlinx.coroutines.launch

class SuccessActivity : BaseActivity() {
    private var closeOnFinish: Boolean = true
    var isFromAd: Boolean = false
    /**
     * Created on first use, so onDestroy's dismiss builds the dialog even if it was never shown.
     */
    private val disconnectDialog: RateDialog by lazy {
        RateDialog(
            ConnectStatus.CONNECT_SUCCESS,
            { }, {
                finish()
            })
    }
    private val adDialog by lazy {
        AdTimeDialog({ }, {})
    }

    override fun onDestroy() {
        super.onDestroy()
        disconnectDialog.dismiss()
    }

    override fun getLayoutId(): Int? {
        return R.layout.activity_success
    }

    override fun getNativeView(): NativeView? {
        return nativie
    }


    // 关闭页面
    override fun finish() {
        if (closeOnFinish) {
            setResult(RESULT_OK)
        }
        super.finish()
    }

    override fun initView() {
        connectedCounter = findViewById(R.id.connected_counter)
        nativie = findViewById(R.id.native_view)
        connectLineTitle = findViewById(R.id.connect_line_title)
        connectLineLatency = findViewById(R.id.connect_line_latency)
        rate = findViewById(R.id.rate_result)
        addTime = findViewById(R.id.add_time)
        addAdTime = findViewById(R.id.add_ad_time)
        iconView = findViewById(R.id.img_icon)
    }

    override fun getData() {
        closeOnFinish = !intent.getBooleanExtra("show", false)

        lifecycleScope.launch {
            // A "def" source means the server list has not come from the API yet, so it is fetched
            // before observing state.
            if (ServerRepository.source == "def") {
                ServerRepository.refreshServer()
            }
            // collect never returns while the screen lives, so any code after it in this coroutine
            // would never run.
            UltraDataStore.getDataFlow().collect { data ->
                if (data.connectStatus == ConnectStatus.ON && data.state == 1) {
                    disconnectDialog.show()
                }
            }
        }
        showNativeAd("nativeSuccess", {})

        // 展示添加广告弹窗
        adDialog.show(supportFragmentManager, "addialog")
    }

    override fun setListener() {
        rate.setOnClickListener {
            disconnectDialog.show()
        }
        addTime.setOnClickListener {
            adDialog.show(supportFragmentManager, "addialog")
        }
        addAdTime.setOnClickListener {
            adDialog.show(supportFragmentManager, "addialog")
        }
        // Mirrors the shared countdown into the counter text until the lifecycle scope is
        // cancelled.
        lifecycleScope.launch {
            CountDownController.stateFlowView.collect {
                connectedCounter.text = it.toString()
            }
        }
    }

    lateinit var connectLineTitle: TextView
    lateinit var connectLineLatency: TextView
    lateinit var connectedCounter: AppCompatTextView
    lateinit var nativie: NativeView
    lateinit var rate: View
    lateinit var addTime: AppCompatTextView
    lateinit var addAdTime: View
    lateinit var iconView: AppCompatImageView

}
