/*
 * Shows a screen with one image button for the smart setting held in UltraDataStore. Clicks go to
 * ActivityClickListener with index 0, and getData collects smartFlow with a DialogStateCollector
 * using mode 3. saveSmart writes the negation of smartEnabled, so it toggles the stored value only
 * while smartEnabled matches that value.
 */
package com.valtavo.ultra.link.ui.setting

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.valtavo.ultra.link.R
import com.valtavo.ultra.link.base.BaseActivity
import com.valtavo.ultra.link.datastore.UltraDataStore
import com.valtavo.ultra.link.dialog.DialogStateCollector
import kotlinx.coroutines.launch

class SmartActivity : BaseActivity() {

    lateinit var image: AppCompatImageView
    /**
     * Starts as true, so saveSmart writes false unless this is changed first.
     */
    var smartEnabled: Boolean = true
    override fun getLayoutId(): Int? = R.layout.activity_smart
    override fun initView() {
        image = findViewById<AppCompatImageView>(R.id.btn_image)
    }

    // Stores the inverted smart setting
    suspend fun saveSmart() {
        UltraDataStore.setSmart(!smartEnabled)
    }

    override fun setListener() {
        image.setOnClickListener(ActivityClickListener(this, 0))
    }

    override fun getData() {
        // The collection runs in lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            UltraDataStore.smartFlow.collect(DialogStateCollector(this@SmartActivity, 3))
        }
    }
}
