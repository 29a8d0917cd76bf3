/*
 * Checks the app's layouts and constant tables against the real compiled resources. The first test
 * inflates each listed layout under the app theme. For every id the code looks up, it checks that
 * the view exists with the class it is cast to, and that the app-select mark has a state-dependent
 * drawable. The second test compares generated R ids with the tables the code uses (LayoutIds,
 * IdRes, AdLayoutIds and others). It also checks the package byte of the app's resource ids and
 * parses the raw acl route list.
 */
package com.valtavo.ultra.link

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorRes
import app.res.DrawableRes
import app.res.IdRes
import app.res.LayoutIds
import app.res.MipmapRes
import app.res.StyleRes
import app.res.StyleableRes
import com.valtavo.ultra.ad.AdLayoutIds
import com.valtavo.ultra.ad.AdViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutResourcesTest {

    /** Layout -> id the code looks up -> class it casts to. */
    private val layouts: Map<Int, Map<Int, Class<*>>> = mapOf(
        LayoutIds.activity_app_filter to mapOf(IdRes.app_list to RecyclerView::class.java),
        LayoutIds.activity_route to mapOf(IdRes.recycler_route to RecyclerView::class.java),
        LayoutIds.activity_disconnect to mapOf(
            IdRes.iv_country to ImageView::class.java, IdRes.connect_line_title to TextView::class.java,
            IdRes.connect_line_latency to TextView::class.java,
            IdRes.connected_counter to AppCompatTextView::class.java, IdRes.rate_disconnect to View::class.java),
        LayoutIds.activity_feedback to mapOf(
            IdRes.speed_fb to View::class.java, IdRes.network_fb to View::class.java,
            IdRes.ping_fb to View::class.java, IdRes.else_fb to View::class.java, IdRes.submit to View::class.java),
        LayoutIds.activity_feedback_result to mapOf(IdRes.feedback_result_bt to View::class.java),
        LayoutIds.activity_help to mapOf(), LayoutIds.activity_privacy to mapOf(),
        LayoutIds.activity_term to mapOf(), LayoutIds.activity_launch to mapOf(),
        LayoutIds.activity_smart to mapOf(IdRes.btn_image to AppCompatImageView::class.java),
        LayoutIds.dialog_add_ad_time to mapOf(
            IdRes.tv_time to AppCompatTextView::class.java, IdRes.dialog_root to View::class.java,
            IdRes.show_ad_button to View::class.java),
        LayoutIds.dialog_time to mapOf(
            IdRes.tv_time to AppCompatTextView::class.java, IdRes.dialog_root to View::class.java,
            IdRes.ok_button to View::class.java, IdRes.tv_info to AppCompatTextView::class.java),
        LayoutIds.dialog_loading to mapOf(IdRes.roate_view to View::class.java),
        LayoutIds.dialog_notable to mapOf(IdRes.out_of_app to TextView::class.java),
        LayoutIds.dialog_rate to mapOf(
            IdRes.next to View::class.java, IdRes.rate to View::class.java, IdRes.feedback to View::class.java,
            IdRes.line1 to View::class.java, IdRes.rating_bar to AppCompatRatingBar::class.java),
        LayoutIds.dialog_vpn to mapOf(IdRes.tv_cancel to View::class.java, IdRes.tv_ok to View::class.java),
        LayoutIds.item_app to mapOf(
            IdRes.tv_name to AppCompatTextView::class.java, IdRes.app_icon to AppCompatImageView::class.java,
            IdRes.iv_select to AppCompatImageView::class.java),
        LayoutIds.item_route to mapOf(
            IdRes.route_name to TextView::class.java, IdRes.route_latency to TextView::class.java,
            IdRes.icon to ImageView::class.java, IdRes.route_right_image to ImageView::class.java,
            IdRes.route_left_image to ImageView::class.java, IdRes.route_center to ImageView::class.java,
            IdRes.route_item to View::class.java),
    )

    @Test
    fun eachLayoutInflatesWithTheViewsTheCodeLooksUp() {
        // Inflating through the app's theme lets the theme attributes used by the layouts and
        // their AppCompat widgets resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), StyleRes.Theme_Ultralink)
        val inflater = LayoutInflater.from(context)
        for ((layout, ids) in layouts) {
            // Passing a parent with attachToRoot false gives the root its layout params from the
            // FrameLayout without adding it there.
            val root = inflater.inflate(layout, FrameLayout(context), false)
            for ((id, type) in ids) {
                // findViewById gives null for a missing id and isInstance(null) is false, so a
                // missing view fails the same assertion as a view of the wrong class.
                val view: View? = root.findViewById(id)
                // The failure message names layout and id by their resource entry names, for
                // example item_route/route_name.
                val name = context.resources.getResourceEntryName(layout) + "/" + context.resources.getResourceEntryName(id)
                assertTrue("$name is ${view?.javaClass}, not $type", type.isInstance(view))
            }
        }
        // The app-select mark follows the selected state through icon_app_select.
        val mark = inflater.inflate(LayoutIds.item_app, LinearLayout(context), false)
            .findViewById<ImageView>(IdRes.iv_select)
        // isStateful is true only for a drawable that changes with view state, such as a selector,
        // so a plain image here fails.
        assertTrue(mark.drawable.isStateful)
    }

    @Test
    fun generatedIdsEqualTheTables() {
        // Each pair is generated value to table value, and the loop passes the table value as
        // expected. The styleable pair checks that the table's textSize index points at the
        // attribute stored at index 1 of the table's array. The isShowBorder pair checks that the
        // table's index for that attribute holds the generated attr id.
        val pairs = listOf(
            R.layout.activity_home to LayoutIds.activity_home, R.layout.item_route to LayoutIds.item_route,
            R.layout.layout_native_admob to AdLayoutIds.layout_native_admob,
            R.id.iv_shield to IdRes.iv_shield, R.id.media_view to AdViewIds.media_view, R.id.title to IdRes.title,
            R.mipmap.homg_img to MipmapRes.homg_img, R.mipmap.us to MipmapRes.us,
            R.drawable.icon_app_select to DrawableRes.icon_app_select, R.color.term_text to ColorRes.term_text,
            R.style.UltraDialogFragment to StyleRes.UltraDialogFragment,
            R.raw.acl to com.welreren.stroke.R.raw.acl,
            R.styleable.UltraButton[StyleableRes.UltraButton_textSize] to StyleableRes.UltraButton[1],
            R.attr.isShowBorder to StyleableRes.UltraButton[StyleableRes.UltraButton_isShowBorder],
        )
        // Any single mismatch fails here with both ids shown, so a drifted table is caught before
        // a lookup at run time goes to the wrong resource.
        for ((generated, table) in pairs) assertEquals(table, generated)
        // A resource id packs package byte, type byte and entry; shifting right by 16 and masking
        // with 0xff keeps the package byte, which must be 0x11 for app_name.
        assertEquals(0x11, R.string.app_name ushr 16 and 0xff)
        // raw/acl: the routes kept out of the tunnel, as UltraVpnApi reads them.
        val acl = RuntimeEnvironment.getApplication().resources.openRawResource(com.welreren.stroke.R.raw.acl)
            .bufferedReader().readText()
        // The raw file must parse as a JSON array; getJSONObject and getString throw if an entry
        // is not an object or lacks ipv4Prefix, which also fails the test.
        val routes = org.json.JSONArray(acl)
        assertTrue((0 until routes.length()).any { routes.getJSONObject(it).getString("ipv4Prefix") == "192.168.0.0/16" })
    }
}
