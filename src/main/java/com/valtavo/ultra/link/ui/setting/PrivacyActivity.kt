/*
 * Shows the activity_privacy layout with no views bound and no listeners, since every BaseActivity
 * hook here is empty.
 */
package com.valtavo.ultra.link.ui.setting

import com.valtavo.ultra.link.base.BaseActivity

class PrivacyActivity : BaseActivity() {

    override fun setListener() {

    }

    override fun getLayoutId() =  app.res.LayoutIds.activity_privacy


    override fun initView() {

    }

    override fun getData() {

    }

}
