package model

import android.graphics.drawable.Drawable

/**
 * One launcher app in the app filter list (FilterAppActivity, AppAdapter).
 */
class AppInfo(val icon: Drawable, val label: CharSequence, val packageName: String)
