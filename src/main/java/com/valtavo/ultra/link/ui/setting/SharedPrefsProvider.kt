/*
 * Acts as a function object that returns the activity's private "spv" preferences each time it is
 * invoked.
 */
package com.valtavo.ultra.link.ui.setting

import android.content.Context
import android.content.SharedPreferences

class SharedPrefsProvider(private val activity: FilterAppActivity) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return activity.getSharedPreferences("spv", Context.MODE_PRIVATE)
    }
}
