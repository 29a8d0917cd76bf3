/*
 * Maps an integer action code, fixed when the listener is built, to one settings-screen action.
 * Codes 0 to 4 open the help, privacy, terms, smart and app-filter screens. Code 5 depends on
 * AppContextHolder.isVip: subscribers go to subscription management and others go to the offer
 * screen. Code 6 shares the store link, and any other code opens the store rating page.
 */
package com.valtavo.ultra.link.ui.setting

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.app.ShareCompat
import app.AppContextHolder

class SettingClickListener(
    private val activity: SetActivity,
    private val clickAction: Int,
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (clickAction) {
            0 -> {
                activity.startActivity(Intent(activity.baseContext, HelpActivity::class.java))
            }

            1 -> {
                activity.startActivity(Intent(activity.baseContext, PrivacyActivity::class.java))
            }

            2 -> {
                activity.startActivity(Intent(activity.baseContext, TermActivity::class.java))
            }

            3 -> {
                activity.startActivity(Intent(activity, SmartActivity::class.java))
            }

            4 -> {
                activity.startActivity(Intent(activity, FilterAppActivity::class.java))
            }

            5 -> {
                // Subscribers manage their subscription in the store, others see the offer screen
                if (AppContextHolder.isVip) {
                    // An https ACTION_VIEW intent can be handled by the store app or by a browser.
                    val subsIntent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("https://play.google.com/store/account/subscriptions")
                    }
                    activity.startActivity(subsIntent)
                } else {
                    activity.startActivity(Intent(activity.baseContext, ValueActivity::class.java))
                }
            }

            6 -> {
                // Shares plain text holding the store listing URL built from the package name,
                // shown through the system chooser; a package a.b gives details?id=a.b.
                ShareCompat.IntentBuilder.from(activity).setType("text/plain")
                    .setChooserTitle("Share this app with others")
                    .setText(
                        "https://play.google.com/store/apps/details?id=" + activity.baseContext.packageName
                    )
                    .startChooser()
            }

            else -> {
                // Only a store app handles the market scheme. With none installed, startActivity
                // throws ActivityNotFoundException, so a toast is shown instead of a crash.
                val marketUri = Uri.parse("market://details?id=${activity.packageName}")
                val rateAppIntent = Intent(Intent.ACTION_VIEW, marketUri)
                try {
                    activity.startActivity(rateAppIntent)
                } catch (goToMarket: Exception) {
                    Toast.makeText(activity.baseContext, "Can't open app store", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }
}
