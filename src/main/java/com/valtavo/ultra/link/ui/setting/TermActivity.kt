/*
 * Shows the static terms layout; it sets up no views, listeners or data beyond inflating that
 * layout.
 */
package com.valtavo.ultra.link.ui.setting

import com.valtavo.ultra.link.R
import com.valtavo.ultra.link.base.BaseActivity

class TermActivity : BaseActivity() {
    override fun getLayoutId(): Int? {
        return R.layout.activity_term
    }

    override fun initView() {

    }

    override fun setListener() {
    }

    override fun getData() {
    }


}
