/*
 * Launch screen: when AdUtil allows "cood_open", it hands off to showAd with an ActivityAction as
 * the next step. Otherwise it polls ServerRepository.source and then opens HomeActivity.
 */
package com.valtavo.ultra.link.ui

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.valtavo.ultra.ad.AdUtil
import com.valtavo.ultra.link.R
import com.valtavo.ultra.link.base.BaseActivity
import com.valtavo.ultra.link.repository.ServerRepository
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LaunchActivity : BaseActivity(){
    override fun initView() {

    }

    override fun setListener() {

    }

    override fun getData() {
        if (AdUtil.canShow("cood_open")) {

            showAd("cood_open",6666,next = ActivityAction(this,1))



        } else {
            // The range 0..12 gives 13 passes of 500 ms each, so the wait lasts at most 6.5 s
            // before the final navigateToHome.
            lifecycleScope.launch {
                // Poll the install source; leave early once it is known to be "new"
                (0..12).forEach {
                    delay(500)
                    if (ServerRepository.source=="new"){
                        // cancel() only marks the coroutine as cancelled, so navigateToHome on the
                        // next line still runs. The next delay then throws CancellationException,
                        // which skips the rest of the loop and the navigateToHome after it.
                        cancel()
                        navigateToHome()
                    }
                }
                navigateToHome()
            }

        }
    }

    /**
     * The activity calls finish() so that the launch screen is not kept under HomeActivity.
     */
    fun navigateToHome() {
        val intent = Intent(baseContext, HomeActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun getLayoutId(): Int  =R.layout.activity_launch
    companion object{
        const val DEFAULT_CODE= Activity.RESULT_CANCELED
    }

}
