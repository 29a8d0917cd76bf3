/*
 * Reuses the launch layout. Its only work is in getData, which calls showAd with "hot_open", 3000
 * and an ActivityAction; initView and setListener are empty.
 */
package com.valtavo.ultra.link.ui

import android.app.Activity
import com.valtavo.ultra.link.R
import com.valtavo.ultra.link.base.BaseActivity

class ReOpenActivity : BaseActivity(){
    override fun getData() {
        showAd("hot_open",3000,next = ActivityAction(this,2))

    }

    override fun getLayoutId(): Int = R.layout.activity_launch

    override fun initView() {
    }

    override fun setListener() {
    }
    companion object{
        const val DEFAULT_CODE= Activity.RESULT_CANCELED
    }
}
