/*
 * Shows a failed-route screen: initView binds the route name, latency, icon and change-route
 * button, and setListener gives the button an ActivityClickListener. getData feeds the stored data
 * flow into a DialogStateCollector. reconnect reloads the server list, then sets RESULT_OK and
 * finishes.
 */
package com.valtavo.ultra.link.ui

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.valtavo.ultra.link.R
import com.valtavo.ultra.link.base.BaseActivity
import com.valtavo.ultra.link.dialog.DialogStateCollector
import com.valtavo.ultra.link.datastore.UltraDataStore
import com.valtavo.ultra.link.repository.ServerRepository
import com.valtavo.ultra.link.widght.UltraButton
import kotlinx.coroutines.launch

class FailActivity : BaseActivity(){
    lateinit var switch: UltraButton

    lateinit var imgIcon: AppCompatImageView


    lateinit var failRouteName: TextView
    lateinit var failRouteLatency: TextView

    override fun getLayoutId(): Int = R.layout.activity_fail
    override fun initView() {
        failRouteName = findViewById(R.id.fail_route_name)
        failRouteLatency = findViewById(R.id.fail_route_latency)
        switch = findViewById(R.id.change_route)

        imgIcon = findViewById(R.id.img_icon)

    }

    override fun setListener() {
        switch.setOnClickListener(ActivityClickListener(this, 0))

    }

    /**
     * This is a suspend function, so it must run in a coroutine. If ServerRepository.load throws,
     * setResult and finish are never reached.
     */
    suspend fun reconnect() {
                ServerRepository.load()
                setResult(RESULT_OK)
                finish()
    }

    override fun getData() {
        lifecycleScope.launch {
            // collect does not return while the flow stays open. lifecycleScope cancels it when
            // the activity is destroyed.
            UltraDataStore.dataFlow().collect(DialogStateCollector(this@FailActivity,1))
        }
    }


    companion object{
        const val DEFAULT_CODE= Activity.RESULT_CANCELED
    }
}
