/*
 * Lists the launchable apps other than this one and lets the user select packages. The selected
 * package names are kept as JSON under "disAllow" in private shared preferences. initView creates
 * the RecyclerView and its AppAdapter. setListener queries launcher activities, restores the saved
 * selection and fills the adapter. onStop writes the adapter's selected list back, and the next
 * visit reads it again.
 */
package com.valtavo.ultra.link.ui.setting

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonSyntaxException
import com.valtavo.ultra.link.adapter.AppAdapter
import com.valtavo.ultra.link.base.AppConstants
import com.valtavo.ultra.link.base.BaseActivity
import com.valtavo.ultra.link.util.JsonUtils
import model.AppInfo

class FilterAppActivity : BaseActivity() {

    companion object {
        const val INIT_FLAG = 0
    }

    lateinit var appAdapter: AppAdapter
    lateinit var appList: RecyclerView

    /**
     * Lazy, so the preferences file is opened on first use, once the activity has a context.
     */
    private val prefs by lazy {

        getSharedPreferences(
            AppConstants.RECORD_FILTER_SHARED,
            Context.MODE_PRIVATE
        )
    }



    /**
     * Populates the list in setListener, which relies on appAdapter already being set up by
     * initView.
     */
    override fun setListener() {
        // A MAIN and LAUNCHER query returns only activities with a launcher entry. MATCH_ALL asks
        // for every match, not just default ones.
        val mIntent = Intent()
        mIntent.setAction(Intent.ACTION_MAIN)
        mIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        val apps: List<ResolveInfo> =
            packageManager.queryIntentActivities(mIntent, PackageManager.MATCH_ALL)
        // Removes this app's own entries. Rows are not merged, so a package with two launcher
        // activities gives two AppInfo rows.
        val app = apps.filter {
            it.activityInfo.packageName != packageName
        }.mapIndexed { _, resolveInfo ->
            AppInfo(
                resolveInfo.loadIcon(
                    packageManager
                ), resolveInfo.loadLabel(packageManager), resolveInfo.activityInfo.packageName
            )
        }


        //查询之前禁止的包名
        val disList =
            prefs.getString("disAllow", "")?.let {

                // A stored value without a leading bracket is wrapped before parsing. For example,
                // the text "a","b" becomes ["a","b"] and parses to a two-item list.
                try {
                    val token = StringListTypeToken()
                    if (!it.startsWith("[")) {
                        JsonUtils.gson.fromJson<ArrayList<String>>(
                            "[$it]",
                            token
                        )
                    } else {
                        JsonUtils.gson.fromJson<ArrayList<String>>(
                            it,
                            token
                        )
                    }
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()

                    null
                }

            }

        appAdapter.apply {
            this.apps.clear()
            this.apps.addAll(app)
            // The selection is replaced only when saved data parsed. A null list leaves whatever
            // selected already holds.
            if (disList != null) {
                this.selected.clear()
                this.selected.addAll(disList)
            }

            // A full refresh is used because both lists were replaced wholesale.
            notifyDataSetChanged()
        }

    }

    override fun getLayoutId() = app.res.LayoutIds.activity_app_filter


    override fun initView() {
        appList = findViewById<RecyclerView>(app.res.IdRes.app_list).apply {


            layoutManager = LinearLayoutManager(this@FilterAppActivity)
            appAdapter = AppAdapter(this@FilterAppActivity)
            adapter = appAdapter
        }
    }

    override fun getData() {

    }



    override fun onStop() {
        // Saving in onStop stores the selection whenever the screen is left or backgrounded.
        // apply() writes asynchronously, and the value is serialized with JsonUtils.toJson for the
        // parsing above to read back.
        prefs.edit().putString(
            "disAllow",
            JsonUtils.toJson(appAdapter.selected)
        ).apply()


        super.onStop()
    }


}
