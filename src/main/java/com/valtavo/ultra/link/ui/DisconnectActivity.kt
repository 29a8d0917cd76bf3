package com.valtavo.ultra.link.ui

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.valtavo.ultra.link.R
import com.valtavo.ultra.link.base.BaseActivity
import com.valtavo.ultra.link.data.displayName
import com.valtavo.ultra.link.data.displaySpeed
import com.valtavo.ultra.link.data.flagResId
import com.valtavo.ultra.link.datastore.UltraDataStore
import com.valtavo.ultra.link.repository.ServerRepository
import com.valtavo.ultra.link.util.SysUtil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DisconnectActivity : BaseActivity() {
    val rateDialog= lazy(SuccessDialogFactory(this,3))
    lateinit var ivCountry: ImageView
    lateinit var textName: TextView
    lateinit var textSpeed: TextView
    lateinit var rate: View

    override fun getLayoutId(): Int = R.layout.activity_disconnect


    /**
     * The connection time is computed once, when the view is built, from the stored start time
     * SysUtil.durationMillis. It does not keep counting while the screen is open.
     */
    override fun initView() {
        ivCountry = findViewById(R.id.iv_country)
        textName = findViewById(R.id.connect_line_title)
        textSpeed = findViewById(R.id.connect_line_latency)
        val tvConnectionTime: AppCompatTextView = findViewById(R.id.connected_counter)
        // Time elapsed since the connection was established
        tvConnectionTime.text = SysUtil.formatDuration(System.currentTimeMillis() - SysUtil.durationMillis)

        rate = findViewById(R.id.rate_disconnect)
    }

    override fun setListener() {
        rate.setOnClickListener(ActivityClickListener(this, 1))
    }

    override fun getData() {
        lifecycleScope.launch {
            // Only the first value from the selection flow is read, so later changes to the
            // selection do not refresh this screen. If it is null, the route views keep their
            // layout defaults.
            val currentBean = UltraDataStore.dataFlow().first()
            currentBean?.let {
                textName.text = it.displayName()
                textSpeed.text = it.displaySpeed()
                ivCountry.setImageResource(it.flagResId())
            }
        }

        lifecycleScope.launch {
            // The server list is reloaded only when the stored smart-route flag reads true at this
            // moment.
            if (UltraDataStore.smartFlow.first()) {
                ServerRepository.load()

            }
        }
    }


    companion object {
        const val DEFAULT_CODE = Activity.RESULT_CANCELED
    }
}
