/*
 * Result screen whose only behaviour is attaching an ActivityClickListener of kind 1 to
 * feedback_result_bt, looked up in getData rather than stored in a field.
 */
package com.valtavo.ultra.link.ui.setting

import android.view.View
import com.valtavo.ultra.link.base.BaseActivity

class FeedbackResultActivity : BaseActivity() {

    companion object {
        const val INIT_FLAG = 0
    }


    override fun setListener() {

    }

    override fun getLayoutId() = app.res.LayoutIds.activity_feedback_result


    override fun initView() {

    }

    override fun getData() {
        findViewById<View>(app.res.IdRes.feedback_result_bt).setOnClickListener(ActivityClickListener(this,1))
    }


}
