/*
 * Lists apps in a RecyclerView, each row showing an icon, a label and a selection mark that
 * depends on whether the app's package name is in selected. onCreateViewHolder inflates one row
 * layout into an AppHolder, which looks up its views once. onBindViewHolder fills that holder from
 * apps and attaches an AppClickListener built from the holder, this adapter, the item and its
 * position. Callers fill both public lists directly.
 */
package com.valtavo.ultra.link.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import listeners.AppClickListener
import model.AppInfo
import app.res.IdRes
import app.res.LayoutIds

class AppAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val apps = ArrayList<AppInfo>()
    /**
     * Holds package names, matched against AppInfo.packageName on every bind with a linear
     * contains check.
     */
    val selected = ArrayList<String>()

    override fun getItemCount() = apps.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binder = holder as AppHolder
        apps[position]?.let {
            binder.iconView.setImageDrawable(it.icon)
            binder.nameView.setText(it.label)
            // Packages contained in the list are shown as not selected
            binder.selectIcon.isSelected = if (selected.contains(it.packageName)) {
                false
            } else {
                true
            }
            binder.itemView.setOnClickListener(AppClickListener(binder, this, it, position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AppHolder(LayoutInflater.from(context).inflate(LayoutIds.item_app, parent, false))
    }

    class AppHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: AppCompatTextView = itemView.findViewById(IdRes.tv_name)
        val iconView: AppCompatImageView = itemView.findViewById(IdRes.app_icon)
        val selectIcon: AppCompatImageView = itemView.findViewById(IdRes.iv_select)
    }
}
