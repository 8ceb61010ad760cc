/*
 * Routes the vehicles screen's toolbar refresh item and pull-to-refresh gesture to the fragment's
 * view model, logging each trigger first through the optional crash analytics. The binding is read
 * through the fragment on each callback, not cached.
 */
package com.soltario.mobile.feature.vehicles.ui

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soltario.mobile.R

class MyVehiclesActionListener(private val fragment: MyVehiclesFragment) :
    Toolbar.OnMenuItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Reaccion al menu del actionbar
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.refresh) {
            fragment.crashAnalytics?.logMessage(
                message = "Click header to refresh the vehicles section",
                category = "VEHICLES"
            )
            fragment.viewModel.loadSection(true)
        }
        // Returns true for any item, including ones other than refresh, so every menu click counts
        // as handled.
        return true
    }

    /**
     * Se disparo refresh el view
     */
    override fun onRefresh() {
        fragment.crashAnalytics?.logMessage(
            message = "Pull to refresh the vehicle section",
            category = "VEHICLES"
        )
        // The fragment's loading flag blocks a second load while one is running. When a load is
        // already running, the gesture's own spinner is switched off instead.
        if (!fragment.loading) {
            fragment.loading = true
            binding.pullToRefresh.isRefreshing = true
            fragment.viewModel.loadSection(true)
        } else {
            binding.pullToRefresh.isRefreshing = false
        }
    }

    private val binding get() = fragment.binding
}
