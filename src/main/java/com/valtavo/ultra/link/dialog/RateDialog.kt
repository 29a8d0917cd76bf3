/*
 * Asks the user to rate the app. Picking a star rating replaces the initial buttons with one
 * action: opening the app's store page, or opening FeedbackActivity. Each action, like the next
 * button, closes the dialog.
 */
package com.valtavo.ultra.link.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRatingBar
import com.valtavo.ultra.link.R
import com.valtavo.ultra.link.ui.setting.FeedbackActivity

class RateDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_rate)

        val nextView = findViewById<View>(R.id.next)
        nextView.setOnClickListener {
            dismiss()
        }

        val rateView = findViewById<View>(R.id.rate)
        rateView.setOnClickListener {
            // The market scheme targets the store listing for this app's own package name.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(context, "Can't open app store", Toast.LENGTH_SHORT)
                    .show()
            }
            dismiss()
        }

        val feedView = findViewById<View>(R.id.feedback)
        feedView.setOnClickListener {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
            dismiss()
        }

        val line1View = findViewById<View>(R.id.line1)

        val rateBar = findViewById<AppCompatRatingBar>(R.id.rating_bar)
        rateBar.setOnRatingBarChangeListener{_, rating, _ ->
            if (rating < 4) {
                feedView.visibility = View.VISIBLE
                rateView.visibility = View.GONE
            } else {
                feedView.visibility = View.GONE
                rateView.visibility = View.VISIBLE
            }
            // Once any rating is picked, the divider and the next button are hidden, leaving only
            // the chosen action.
            line1View.visibility = View.GONE
            nextView.visibility = View.GONE
        }
    }
}
