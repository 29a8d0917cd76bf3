/*
 * Renders a list of servers with a name, a flag, latency text and a highlight for the chosen one,
 * and reports taps through a callback. Rows come from RouteHolder, inflated from one layout.
 * onBindViewHolder reads routes and selectedServer on every bind, so callers set them and then
 * notify the adapter for changes to appear.
 */
package com.valtavo.ultra.link.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valtavo.ultra.link.data.ServerBean
import com.valtavo.ultra.link.ui.ActivityAction
import com.valtavo.ultra.link.data.displayName
import com.valtavo.ultra.link.data.displaySpeed
import com.valtavo.ultra.link.data.flagResId
import app.res.IdRes
import app.res.LayoutIds

class RouteAdapter(val context: Context, listener: ActivityAction) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The ActivityAction is kept as a plain function and called with the tapped server.
     */
    val listener: (ServerBean) -> Unit = listener

    /**
     * Null until assigned, in which case getItemCount reports 0 and nothing binds.
     */
    var routes: List<ServerBean>? = null
    /**
     * Compared by ip only, so any route sharing its ip is highlighted too.
     */
    var selectedServer: ServerBean? = null

    override fun getItemCount() = routes?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binder = holder as RouteHolder
        routes?.get(position)?.let {
            binder.nameView.text = it.displayName()
            binder.iconView.setImageResource(it.flagResId())
            val latency = it.latency
            binder.latencyView.text = it.displaySpeed()
            // Positive latency gets rgb(132, 255, 255), while zero or negative latency gets
            // rgb(241, 84, 84).
            if (latency > 0) {
                binder.latencyView.setTextColor(Color.rgb(100 + 32, 255, 100 + 155))
            } else {
                binder.latencyView.setTextColor(Color.rgb(200 + 41, 100 - 16, 100 - 16))
            }

            // Highlight the currently selected server
            val isSelected = it.ip == selectedServer?.ip
            val centerImage = binder.centerImage
            val rightImage = binder.rightImage
            val leftImage = binder.leftImage
            // Both branches set all three alphas because holders are recycled, and skipping one
            // would leave a stale highlight from an earlier row.
            if (isSelected) {
                leftImage.alpha = 1.0f
                rightImage.alpha = 1.0f
                centerImage.alpha = 1.0f
            } else {
                leftImage.alpha = .2f
                rightImage.alpha = .2f
                centerImage.alpha = .5f
            }

            // Set on every bind so the closure captures the current server rather than one a
            // recycled holder showed before.
            binder.routeItem.setOnClickListener { _ ->
                listener(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RouteHolder(LayoutInflater.from(context).inflate(LayoutIds.item_route, parent, false))
    }

    class RouteHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(IdRes.route_name)
        val latencyView: TextView = itemView.findViewById(IdRes.route_latency)
        val iconView: ImageView = itemView.findViewById(IdRes.icon)
        val rightImage: ImageView = itemView.findViewById(IdRes.route_right_image)
        val leftImage: ImageView = itemView.findViewById(IdRes.route_left_image)
        val centerImage: ImageView = itemView.findViewById(IdRes.route_center)
        val routeItem: View = itemView.findViewById(IdRes.route_item)
    }
}
