/*
 * Displays the dialog_notable layout with a single out_of_app button whose only action is to close
 * the dialog.
 */
package com.valtavo.ultra.link.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.valtavo.ultra.link.R

class OutOfAppDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_notable)

        val button = findViewById<TextView>(R.id.out_of_app)
        button.setOnClickListener {
            dismiss()
        }
    }
}
