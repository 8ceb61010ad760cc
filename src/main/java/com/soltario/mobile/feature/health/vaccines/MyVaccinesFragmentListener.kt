/*
 * Turns the vaccines screen's toolbar refresh item and pull-to-refresh gesture into a forced
 * reload through the fragment's view model, with the fragment's loading flag guarding the swipe
 * path.
 */
package com.soltario.mobile.feature.health.vaccines

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.camera.view.f
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soltario.mobile.R

class MyVaccinesFragmentListener(private val fragment: MyVaccinesFragment) :
    Toolbar.OnMenuItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.refresh) {
            // Logs the refresh click under the "VACCINES" tag
            fragment.getCrashAnalyticsManager()?.let { manager ->
                f.logMessage("message", "Click header to refresh the vaccines section", manager, "VACCINES")
            }
            fragment.viewModel.getMyVaccines(true)
        }
        // Returns true for every item, so any menu click counts as handled, including ids other
        // than refresh.
        return true
    }

    override fun onRefresh() {
        // When a load is already flagged, no second request is started and the spinner the gesture
        // showed is turned off.
        if (!fragment.loading) {
            fragment.loading = true
            fragment.binding.pullToRefresh.isRefreshing = true
            fragment.viewModel.getMyVaccines(true)
        } else {
            fragment.binding.pullToRefresh.isRefreshing = false
        }
    }
}
