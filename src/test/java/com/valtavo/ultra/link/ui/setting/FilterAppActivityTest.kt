/*
 * Registers two fake launcher apps and this app's own launcher entry with Robolectric's package
 * manager, then opens FilterAppActivity. It checks that the list holds only the other two, taps
 * the second row and leaves the screen. It then reads the "disAllow" entry that the screen wrote
 * to its shared preferences as a JSON array.
 */
package com.valtavo.ultra.link.ui.setting

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.res.IdRes
import com.valtavo.ultra.link.base.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FilterAppActivityTest {

    @Test
    fun chosenLauncherAppsAreSavedAsDisAllow() {
        val context = RuntimeEnvironment.getApplication()
        val pm = shadowOf(context.packageManager)
        // Two other launcher apps, and this app's own launcher entry, which the list leaves out.
        for (pkg in listOf("com.example.one", "com.example.two", context.packageName)) {
            val info = PackageInfo().apply {
                packageName = pkg
                applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = pkg }
            }
            // Robolectric already knows this app's own package, so for it only the launcher entry
            // is added.
            if (pkg != context.packageName) pm.installPackage(info)
            pm.addResolveInfoForIntent(
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
                ResolveInfo().apply {
                    activityInfo = ActivityInfo().apply {
                        packageName = pkg
                        name = "$pkg.Main"
                        applicationInfo = info.applicationInfo
                        // The label is set to the package name, so each row has a readable name
                        // without resources.
                        nonLocalizedLabel = pkg
                    }
                })
        }

        val controller = Robolectric.buildActivity(FilterAppActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(IdRes.app_list)
        // The list is filled through posted work, so the main looper is run before reading the
        // adapter.
        shadowOf(Looper.getMainLooper()).idle()
        // The assertion expects the registration order, with one before two, and no entry for this
        // app.
        assertEquals(listOf("com.example.one", "com.example.two"), controller.get().appAdapter.apps.map { it.packageName })

        // Position 1 is com.example.two, the only package expected in the saved list.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The choice is saved as the screen leaves the foreground, so the preferences are read
        // only after pause and stop.
        controller.pause().stop()

        val saved = context.getSharedPreferences(AppConstants.RECORD_FILTER_SHARED, Context.MODE_PRIVATE)
            .getString("disAllow", null)
        assertEquals("[\"com.example.two\"]", saved)
    }
}
