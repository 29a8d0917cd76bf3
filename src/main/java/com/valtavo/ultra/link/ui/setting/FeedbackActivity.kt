/*
 * Feedback screen with four topic views and a submit view. initView finds all five, and getData
 * gives each a FeedbackTabClickListener whose kind, 0 to 4, tells the listener which view was
 * tapped. The lateinit fields must be set by initView before getData reads them, or an
 * UninitializedPropertyAccessException is thrown.
 */
package com.valtavo.ultra.link.ui.setting

import android.view.View
import com.valtavo.ultra.link.base.BaseActivity

class FeedbackActivity : BaseActivity() {

    companion object {
        const val INIT_FLAG = 0
    }

    lateinit var speed: View
    lateinit var network: View
    lateinit var ping: View
    lateinit var fb: View

    lateinit var submit: View


    override fun setListener() {

    }

    override fun getLayoutId() =app.res.LayoutIds.activity_feedback



    override fun initView() {

        speed = findViewById(app.res.IdRes.speed_fb)
        network = findViewById(app.res.IdRes.network_fb)
        ping = findViewById(app.res.IdRes.ping_fb)
        fb = findViewById(app.res.IdRes.else_fb)
        submit = findViewById(app.res.IdRes.submit)

    }

    override fun getData() {
        submit.setOnClickListener(FeedbackTabClickListener(this, 0))
        speed.setOnClickListener(FeedbackTabClickListener(this, 1))
        network.setOnClickListener(FeedbackTabClickListener(this, 2))
        ping.setOnClickListener(FeedbackTabClickListener(this, 3))
        fb.setOnClickListener(FeedbackTabClickListener(this, 4))


    }


}
