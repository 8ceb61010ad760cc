/*
 * Handles the documents screen's toolbar refresh item and its pull-to-refresh gesture. Both log a
 * message and then ask the fragment's view model to reload credentials with refresh set to true.
 */
package com.soltario.mobile.feature.documents

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.camera.view.f
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soltario.mobile.R

class DocumentsFragmentListeners(private val fragment: MyDocumentsFragment):  Toolbar.OnMenuItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.run {
            when (item.itemId) {
                R.id.refresh -> {
                    // Logging is skipped when crashAnalyticsManager is null, but the reload still
                    // runs.
                    crashAnalyticsManager?.run {
                        f.logMessage(
                            "message",
                            "Click header to refresh the documents section",
                            this,
                            "DOCUMENTS"
                        )
                    }
                    // There is no isLoading check here, because getCredentials itself cancels any
                    // collection already running.
                    viewModel.getCredentials(true)
                }
                else -> {}
            }
        }
        // Returns true for every item, so unmatched ids are also reported as handled.
        return true
    }

    override fun onRefresh() {
        fragment.run {
            crashAnalyticsManager?.apply {
                f.logMessage(
                    "message",
                    "Pull to refresh the documents section",
                    this,
                    "DOCUMENTS"
                )
            }
            // isLoading blocks a second request while one is flagged. In that case the spinner the
            // gesture just showed is hidden instead.
            if (!isLoading) {
                isLoading = true
                binding.pullToRefresh.isRefreshing = true
                viewModel.getCredentials(true)
            } else {
                binding.pullToRefresh.isRefreshing = false
            }
        }
    }
}
