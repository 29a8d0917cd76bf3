/*
 * Runs the connected-result screen. It finds its views, shows a native ad and an add-time ad
 * dialog, and wires three click listeners and two state collectors through SuccessClickListener,
 * SuccessStateCollector and SuccessDialogFactory, each told apart by a kind number. The lateinit
 * views are set only in initView, so code that touches them must run after it. The "show" intent
 * extra decides whether closing reports RESULT_OK.
 */
package com.valtavo.ultra.link.ui

import android.app.Activity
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
    /**
     * Set in getData. It is false when the intent carries show=true, and then finish sets no
     * result.
     */
    private var closeOnFinish: Boolean = true
    var isFromAd: Boolean = false
    /**
     * Built on first use by SuccessDialogFactory kind 0, and cast to RateDialog wherever it is
     * read.
     */
    val rateDialog = lazy(SuccessDialogFactory(this, 0))
    private val adDialog = lazy(SuccessDialogFactory(this, 1))

    /** The addTime ad, then + 30 minutes (ActivityAction kind 3). */
    val addTimeAdAction: () -> Unit = { SuccessDialogFactory(this, 2).invoke() }

    /**
     * Reading rateDialog.value after super.onDestroy builds the dialog first if it was never
     * opened, then dismisses it.
     */
    override fun onDestroy() {
        super.onDestroy()
        (rateDialog.value as RateDialog).dismiss()
    }

    override fun getLayoutId(): Int? {
        return R.layout.activity_success
    }

    override fun getNativeView(): NativeView? {
        return nativeAdView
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
        nativeAdView = findViewById(R.id.native_view)
        connectLineTitle = findViewById(R.id.connect_line_title)
        connectLineLatency = findViewById(R.id.connect_line_latency)
        rate = findViewById(R.id.rate_result)
        addTime = findViewById(R.id.add_time)
        addAdTime = findViewById(R.id.add_ad_time)
        iconView = findViewById(R.id.img_icon)
    }

    override fun getData() {
        // The default is false, so without the extra the screen closes with RESULT_OK.
        closeOnFinish = !intent.getBooleanExtra("show", false)

        lifecycleScope.launch {
            // When the repository source is "def", the servers are refreshed first, and collection
            // starts only after that returns.
            if (ServerRepository.source == "def") {
                ServerRepository.refreshServer()
            }
            UltraDataStore.dataFlow().collect(SuccessStateCollector(this@SuccessActivity, 0))
        }
        showNativeAd("nativeSuccess", {})

        // 展示添加广告弹窗
        (adDialog.value as AdTimeDialog).show(supportFragmentManager, "addialog")
    }

    override fun setListener() {
        rate.setOnClickListener(SuccessClickListener(this, 0))
        addTime.setOnClickListener(SuccessClickListener(this, 1))
        addAdTime.setOnClickListener(SuccessClickListener(this, 2))
        // CountDownController's state flow updates the screen through collector kind 1 for as long
        // as the lifecycle scope lives.
        lifecycleScope.launch {
            CountDownController.stateFlowView.collect(SuccessStateCollector(this@SuccessActivity, 1))
        }
    }

    lateinit var connectLineTitle: TextView
    lateinit var connectLineLatency: TextView
    lateinit var connectedCounter: AppCompatTextView
    lateinit var nativeAdView: NativeView
    lateinit var rate: View
    lateinit var addTime: AppCompatTextView
    lateinit var addAdTime: View
    lateinit var iconView: AppCompatImageView

    companion object {
        /** The result this screen returns when it closes on its own. */
        const val TAG_SUCCESS = Activity.RESULT_OK
    }
}
