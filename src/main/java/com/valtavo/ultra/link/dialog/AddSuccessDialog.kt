/*
 * Confirms that time was added. It shows message in the time field and, below that, the free time
 * currently available from CountDownController in minutes, with the number and unit coloured
 * green. Tapping the backdrop or the OK button closes it.
 */
package com.valtavo.ultra.link.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.valtavo.ultra.link.R
import com.valtavo.ultra.link.vm.CountDownController

class AddSuccessDialog : DialogFragment() {

    /**
     * Set this before the view is created; onCreateView reads it only once, so later changes do
     * not show.
     */
    var message: String = "+ 20 mins"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.UltraDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_time, container, false)
        view.findViewById<AppCompatTextView>(R.id.tv_time)?.text = message

        view.findViewById<View>(R.id.dialog_root)?.setOnClickListener {
            dismiss()
        }

        view.findViewById<View>(R.id.ok_button)?.setOnClickListener {
            dismiss()
        }
        view.findViewById<AppCompatTextView>(R.id.tv_info)?.apply {
            val time = CountDownController.getAvailDuration()
            // The duration is divided by 60,000 to turn milliseconds into minutes, so 1,200,000
            // becomes 20.
            val text = "Great! You have free time: ${ time / 60_000 } mins"
            val spannableString = SpannableString(text)
            // The prefix "Great! You have free time:" ends at index 26, so the span colours the
            // rest, for example " 20 mins". Changing the prefix wording means changing this
            // offset.
            spannableString.setSpan(
                ForegroundColorSpan(Color.rgb(64, 255, 0)),
                26, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this.text = spannableString
        }

        return view
    }
}
