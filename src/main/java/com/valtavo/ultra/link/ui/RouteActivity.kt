/*
 * Shows the server routes in a RecyclerView and saves a picked route as the selection. initView
 * fills the list with the routes on hand. getData marks the selected server from the data store.
 * It also refreshes the servers under a loading view when the API is not ready, then fills the
 * list again.
 */
package com.valtavo.ultra.link.ui

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valtavo.ultra.link.R
import com.valtavo.ultra.link.adapter.RouteAdapter
import com.valtavo.ultra.link.base.BaseActivity
import com.valtavo.ultra.link.base.UltraApplication
import com.valtavo.ultra.link.data.ServerBean
import com.valtavo.ultra.link.dialog.DialogStateCollector
import com.valtavo.ultra.link.datastore.UltraDataStore
import com.valtavo.ultra.link.repository.ServerRepository
import kotlinx.coroutines.launch

class RouteActivity : BaseActivity() {

    lateinit var listAdapter: RouteAdapter


    override fun getLayoutId(): Int? {
        return R.layout.activity_route
    }

    override fun initView() {
        val recyclerRoute = findViewById<RecyclerView>(R.id.recycler_route)
        listAdapter = RouteAdapter(this, ActivityAction(this, 0))
        // The routes the repository already holds are shown at once, and getData replaces them
        // later.
        listAdapter.routes = ServerRepository.getRoutes()
        listAdapter.notifyDataSetChanged()
        recyclerRoute.layoutManager = LinearLayoutManager(baseContext)
        recyclerRoute.adapter = listAdapter
    }


    override fun getData() {
        lifecycleScope.launch {
            // The selected server is marked in the list.
            UltraDataStore.dataFlow().collect(DialogStateCollector(this@RouteActivity, 2))
        }
        lifecycleScope.launch {
            // Load the server list again while it is not ready yet
            if (!UltraApplication.isApiReady) {
                showLoading()
                // refreshServer suspends this coroutine, so dismissLoading and the list update
                // wait until it returns.
                ServerRepository.refreshServer()
                dismissLoading()
            }
            listAdapter.routes = ServerRepository.getRoutes()
            listAdapter.notifyDataSetChanged()
        }
    }

    override fun setListener() {}

    /** A picked server becomes the selection; the screen closes with RESULT_OK once it is saved. */
    suspend fun routeInitViewBlock(driver: ServerBean, activity: RouteActivity) {
                UltraDataStore.setSelect(driver)
                // Uses the activity argument, not this instance.
                activity.setResult(RESULT_OK)
                activity.finish()
    }
}
