/*
 * Settings menu. initView binds eight entries: the add-vip row, help, privacy, terms, smart and
 * filter rows, and the share and rate buttons. getData gives each entry a SettingClickListener
 * whose kind, 0 to 7, tells the listener which entry was tapped. For VIP users the vip_menu label
 * reads "Subscription Management"; otherwise it keeps the layout's text. initView must run before
 * getData, because the lateinit fields are read there.
 */
package com.valtavo.ultra.link.ui.setting

import android.widget.LinearLayout
import android.widget.TextView
import app.AppContextHolder
import com.valtavo.ultra.link.base.BaseActivity
import com.valtavo.ultra.link.widght.UltraButton

class SetActivity : BaseActivity() {

    companion object {
        const val INIT_FLAG = 0
    }



    lateinit var addVip: LinearLayout
    lateinit var help: LinearLayout
    lateinit var privacy: LinearLayout
    lateinit var term: LinearLayout
    lateinit var share: UltraButton
    lateinit var rate: UltraButton
    lateinit var smart: LinearLayout
    lateinit var filter: LinearLayout


    override fun setListener() {

    }

    override fun getLayoutId() = app.res.LayoutIds.activity_set


    override fun initView() {
      val vip=  findViewById<TextView>(app.res.IdRes.vip_menu)

        // VIP status is checked only at view setup, so a change while the screen is open does not
        // update the label until initView runs again.
        if (AppContextHolder.isVip){
            vip.setText("Subscription Management")
        }

        addVip = findViewById(app.res.IdRes.add_value_bt)
        help = findViewById<LinearLayout>(app.res.IdRes.help_bt)
        privacy = findViewById<LinearLayout>(app.res.IdRes.privacy_bt)
        term = findViewById<LinearLayout>(app.res.IdRes.term_bt)
        share = findViewById<UltraButton>(app.res.IdRes.share)
        rate = findViewById<UltraButton>(app.res.IdRes.rate)
        smart = findViewById<LinearLayout>(app.res.IdRes.ll_smart)
        filter = findViewById<LinearLayout>(app.res.IdRes.ll_filter)
    }

    override fun getData() {
        // The kind number is the only thing telling the listener which row fired, so swapping two
        // numbers swaps their actions.
        help.setOnClickListener(SettingClickListener(this, 0))
        privacy.setOnClickListener(SettingClickListener(this, 1))
        term.setOnClickListener(SettingClickListener(this, 2))
        smart.setOnClickListener(SettingClickListener(this, 3))
        filter.setOnClickListener(SettingClickListener(this, 4))
        addVip.setOnClickListener(SettingClickListener(this, 5))
        share.setOnClickListener(SettingClickListener(this, 6))
        rate.setOnClickListener(SettingClickListener(this, 7))



    }



}
