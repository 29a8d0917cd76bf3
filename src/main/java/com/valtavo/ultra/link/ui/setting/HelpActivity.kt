/*
 * Static help screen: it only supplies activity_help as its layout and leaves every BaseActivity
 * hook empty.
 */
package com.valtavo.ultra.link.ui.setting

import com.valtavo.ultra.link.base.BaseActivity

class HelpActivity : BaseActivity() {

    override fun setListener() {

    }

    override fun getLayoutId() = app.res.LayoutIds.activity_help


    override fun initView() {

    }

    override fun getData() {

    }



}
