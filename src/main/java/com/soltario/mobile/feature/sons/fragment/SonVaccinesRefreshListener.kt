/*
 * Handles two ways of asking the son vaccines screen to reload: the toolbar refresh menu item and
 * the pull-to-refresh gesture. Both log a message when a crash analytics manager is present, then
 * call the fragment's view model to load vaccines for the son from the navigation args with
 * refresh set. Only the gesture path checks and sets the fragment's isLoading flag.
 */
package com.soltario.mobile.feature.sons.fragment

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.camera.view.f
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soltario.mobile.R

class SonVaccinesRefreshListener(private val fragment: SonVaccinesFragment) :
    Toolbar.OnMenuItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = fragment
        when (item.itemId) {
            R.id.refresh -> {
                fragment.crashAnalyticsManager?.let {
                    // records the message for the VACCINES section
                    f.logMessage("message", "Click header to refresh the son vaccines section", it, "VACCINES")
                }
                fragment.viewModel.loadVaccines(
                    son = fragment.args.son,
                    refresh = true
                )
            }
        }
        // Returns true for every item, including ids other than refresh, so each menu click counts
        // as handled.
        return true
    }

    override fun onRefresh() {
        val fragment = fragment
        // The gesture path reloads only while isLoading is false, and sets it to true before
        // calling loadVaccines.
        if (!fragment.isLoading) {
            fragment.isLoading = true
            fragment.binding.pullToRefresh.isRefreshing = true
            fragment.crashAnalyticsManager?.let {
                // records the message for the VACCINES section
                f.logMessage("message", "Pull to refresh the son vaccines section", it, "VACCINES")
            }
            fragment.viewModel.loadVaccines(
                son = fragment.args.son,
                refresh = true
            )
        } else {
            // A pull made during a load turns the spinner off and sends no second request.
            fragment.binding.pullToRefresh.isRefreshing = false
        }
    }
}
