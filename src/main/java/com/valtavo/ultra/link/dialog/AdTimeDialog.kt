/*
 * Shows the time left on a shared countdown and offers a button that reports an ad was watched.
 * While the dialog is started, a coroutine on the main thread collects
 * CountDownController.stateFlowView, writes each positive remaining time into timeText and
 * dismisses the dialog once the time reaches zero or below; onStop cancels that coroutine.
 */
package com.valtavo.ultra.link.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.valtavo.ultra.link.R
import com.valtavo.ultra.link.util.SysUtil
import com.valtavo.ultra.link.vm.CountDownController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AdTimeDialog : DialogFragment() {

    /**
     * Public and nullable so that code outside the class, such as DialogStateCollector, can update
     * it; it stays null until onCreateView runs.
     */
    var timeText: AppCompatTextView? = null

    var onAdWatched: () -> Unit = {}

    private var timerJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.UltraDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_add_ad_time, container, false)
        timeText = view.findViewById(R.id.tv_time)
        view.findViewById<View>(R.id.dialog_root)?.setOnClickListener {
            dismiss()
        }
        // The callback runs before dismiss, so the caller learns of the tap even though the dialog
        // then closes.
        view.findViewById<View>(R.id.show_ad_button)?.setOnClickListener {
            onAdWatched.invoke()
            dismiss()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        timerJob = GlobalScope.launch(context = Dispatchers.Main) {
            CountDownController.stateFlowView.collect {
                val remainingTime = it.timeMillis
                if (remainingTime > 0) {
                    timeText?.text = SysUtil.formatDuration(remainingTime)
                } else {
                    dismiss()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // This pairs with the launch in onStart, so each start/stop cycle has at most one
        // collector and none runs while the dialog is stopped.
        timerJob?.cancel()
        timerJob = null
    }
}
