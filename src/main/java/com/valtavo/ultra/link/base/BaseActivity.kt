/*
 * Base activity that fixes the setup order for its subclasses, keeps one reusable loading dialog,
 * and wraps ad display through AdUtil. The three ad methods each return early when
 * AppContextHolder.adFree is set or AdUtil.canShow refuses the position. Otherwise they report a
 * "start" event to ApiServer on an IO coroutine and show a cached ad, either at once or after
 * polling the cache every 200 ms up to AppConstants.MAX_WAIT_TIME. cacheAd asks AdUtil to load the
 * next ad, and onDestroy dismisses the dialog and destroys any native ad held by the subclass's
 * NativeView.
 */
package com.valtavo.ultra.link.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.valtavo.ultra.ad.AdUtil
import com.valtavo.ultra.ad.load.AdmobNativeLoad
import com.valtavo.ultra.ad.view.NativeView
import com.valtavo.ultra.link.api.ApiServer
import com.valtavo.ultra.link.dialog.AddSuccessDialog
import com.valtavo.ultra.link.dialog.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.AppContextHolder

/**
 * Subclasses supply the layout and the three setup steps, and may override getNativeView so that
 * onDestroy can release their native ad.
 */
abstract class BaseActivity : AppCompatActivity(), AdmobNativeLoad.NativeActivity{
    abstract fun getLayoutId(): Int?
    abstract fun initView()
    abstract fun getData()
    abstract fun setListener()

    private var loadingDialog: LoadingDialog? = null

    /**
     * Returning null makes onDestroy skip native ad cleanup, so a subclass that shows a native ad
     * must override this.
     */
    override fun getNativeView(): NativeView? {
        return null
    }

    /**
     * Final, so subclasses cannot change the order layout, initView, getData, setListener; a null
     * layout id throws a NullPointerException here.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId()!!)
        initView()
        getData()
        setListener()
    }


    override fun onDestroy() {
        dismissLoading()

        // The native ad is destroyed and the reference cleared before super.onDestroy runs.
        getNativeView()?.apply {
            nativeAd?.destroy()
            nativeAd = null
        }
        super.onDestroy()
    }



    fun showLoading(){
        // The dialog is built once and reused, so repeated calls only show it again.
        if(loadingDialog == null){
            val dialog = LoadingDialog(this)
            // Alpha 0x7A is 122 of 255, a dim black backdrop of about 48% opacity.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.argb(0x7A,0,0,0)))
            dialog.setCancelable(false)
            loadingDialog = dialog
        }
        loadingDialog?.show()

    }

    fun dismissLoading(){
        // Only dismissed, never cleared, so the same instance serves the next showLoading.
        if(loadingDialog != null && loadingDialog!!.isShowing){
            loadingDialog?.dismiss()
        }
    }

    fun showSuccessDialog(str: String){
        // FragmentManager throws IllegalStateException if a dialog is shown after the state is
        // saved, so the dialog is dropped in that case; the message doubles as the fragment tag.
        if(!supportFragmentManager.isStateSaved){
            AddSuccessDialog().let {
                it.message = str
                it.show(supportFragmentManager,str)
            }

        }
    }


    /**
     * showed runs after the wait whether or not an ad appeared, but never when adFree is set or
     * canShow refuses.
     */
    fun showNativeAd(position: String, showed: () -> Any?){
        if(AppContextHolder.adFree) return
        if(AdUtil.canShow(position)){
            lifecycleScope.launch {
                AdUtil.getPositionModel(position)?.let { postModel->

                    CoroutineScope(Dispatchers.IO).launch {
                        ApiServer.instance.admobEvent(AdUtil.AdType.native_.str,postModel.id,position,position,"start", "")
                    }

                }

                // wait up to 10 seconds for a cached ad
                var waitTime = 0
                var isCache = false
                // Each pass waits 200 ms; if the ad is cached after 600 ms, three delays run and
                // the fourth check breaks out.
                while (waitTime < AppConstants.MAX_WAIT_TIME) {
                    isCache = AdUtil.hasCacheAd(position)
                    if(isCache){
                        break
                    }
                    delay(200)
                    waitTime += 200
                }
                if (isCache) {
                    AdUtil.show(position,this@BaseActivity)
                }
                showed()

            }

        }
    }


    /**
     * Unlike showAd this does not wait: an uncached ad is simply not shown.
     */
    suspend fun showCacheAd(position: String){
        if(AppContextHolder.adFree) return
        if(!AdUtil.canShow(position)) return
        AdUtil.getPositionModel(position)?.let { postModel->
            CoroutineScope(Dispatchers.IO).launch {
                ApiServer.instance.admobEvent(postModel.type.str,postModel.id,position,position,"start", "")
            }
        }

        if (AdUtil.hasCacheAd(position)) {
            AdUtil.show(position,this)
        }
   }

    fun showAd(
        position: String,
        timeDelay: Long = 0L,
        showDialog: Boolean = false,
        cacheAfter: Boolean = true,
        next: (Boolean) -> Unit
    ) {
        // A VIP is shown no ad, and next still runs so the caller's flow continues.
        if (AppContextHolder.adFree) {
            next(false)
            return
        }
        if (AdUtil.canShow(position)) {
            lifecycleScope.launch {

                AdUtil.getPositionModel(position)?.let { postModel ->
                    CoroutineScope(Dispatchers.IO).launch { ApiServer.instance.admobEvent(postModel.type.str, postModel.id, position,position,"start", "") }
                }

                // Shared with waitJob and read after it is cancelled, so the time already spent
                // polling is subtracted from timeDelay.
                var waitTime = 0
                if (AdUtil.hasCacheAd(position)) {
                    val showSucc = AdUtil.show(position,this@BaseActivity)
                    next(showSucc)

                    // 缓存下一次
                    if (cacheAfter) {
                        cacheAd(position)
                    }
                } else {
                    if (showDialog) {
                        showLoading()
                    }
                    // poll the cache in the background until the wait limit is reached
                    val waitJob = lifecycleScope.launch(Dispatchers.IO) {
                        var isCache = false
                        while (waitTime < AppConstants.MAX_WAIT_TIME) {
                            isCache = AdUtil.hasCacheAd(position)
                            if (isCache) {
                                break
                            }
                            delay(200)
                            waitTime += 200
                        }

                        withContext(Dispatchers.Main) {
                            val showSucc = if (isCache) {
                                AdUtil.show(position, this@BaseActivity)
                            } else {
                                false
                            }
                            // after the show, or at once when no ad came in time
                            dismissLoading()
                            next(showSucc)

                            // 缓存下一次
                            if(cacheAfter){
                                cacheAd(position)
                            }
                        }
                    }

                    // 继续请求广告
                    if (AdUtil.loadAd(position)) {

                    } else {

                        // When loadAd returns false, polling stops and the caller gets next(false)
                        // here instead of from waitJob.
                        waitJob.cancel()

                        // Example: timeDelay 3000 and 400 ms already polled gives a further 2600
                        // ms delay; with timeDelay 0 there is no extra delay.
                        if (timeDelay > waitTime) {
                            delay(timeDelay - waitTime)
                        }
                        dismissLoading()

                        if (cacheAfter) {
                            cacheAd(position)
                        }

                        next(false)
                    }
                }

            }

        } else {
            // A refused position still waits timeDelay before calling next(false).
            lifecycleScope.launch {
                delay(timeDelay)
                next(false)
            }
        }
    }


    companion object {
    @JvmStatic
    fun cacheAd(position: String) {
        // Runs on a Main scope not tied to any activity, so it can be called from the companion;
        // canShow is checked again before loading.
        CoroutineScope(Dispatchers.Main).launch {
            if (AdUtil.canShow(position)) {
                AdUtil.loadAd(position)
            }
        }
    }
    }

}
