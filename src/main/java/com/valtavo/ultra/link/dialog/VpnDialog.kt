/*
 * A two-button confirmation dialog that hands each choice to a callback supplied by the caller.
 * Both callbacks default to doing nothing, and their return values are ignored.
 */
package com.valtavo.ultra.link.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valtavo.ultra.link.R

class VpnDialog : DialogFragment() {

    var onCancel: () -> Any? = {}

    var onOk: () -> Any? = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.UltraDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_vpn, container, false)
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            // Cancel runs its callback before closing.
            onCancel.invoke()
            dismiss()
        }

        view.findViewById<View>(R.id.tv_ok).setOnClickListener {
            // OK closes first and then runs onOk, the reverse of cancel.
            dismiss()
            onOk.invoke()
        }
        return view
    }
}
