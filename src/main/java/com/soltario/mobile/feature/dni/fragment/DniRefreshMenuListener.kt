package com.soltario.mobile.feature.dni.fragment

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.soltario.mobile.R

// The toolbar's refresh item downloads the documents again.
class DniRefreshMenuListener(private val fragment: DniFragment) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The attempt count goes up before it is logged and passed on, so the first refresh
        // reports 1 if it started at 0.
        if (item.itemId == R.id.refresh) {
            // Nothing here resets the count, so each refresh adds one to the fragment's total.
            fragment.downloadAttempts++
            fragment.crashAnalytics.logBreadcrumb(
                "DNI_LIST",
                mapOf("message" to "Click refresh toolbar", "downloadAttempts" to fragment.downloadAttempts)
            )
            // viewModelLazy.value creates the view model on first access if it does not exist yet.
            fragment.viewModelLazy.value.downloadDocuments(true, fragment.downloadAttempts)
        }
        // The click counts as handled even when the item is not refresh.
        return true
    }
}
