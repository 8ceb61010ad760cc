package com.soltario.webkit.core.client

import android.webkit.WebView
import com.soltario.webkit.core.pageloaderstate.PagerLoaderState

/**
 * Interface for handling page loading events and history updates in a WebView.
 */
interface PageLoader {
    /**
     * Called when the page state changes.
     *
     * @param state The new state of the page loader.
     */
    fun onPageStateChanged(state: PagerLoaderState)

    /**
     * Called when the page's history is updated.
     *
     * @param view    The WebView whose history was updated, or null if the view is not available.
     * @param url     The URL of the page whose history was updated.
     * @param isReload Whether the page was reloaded, or null if the reload status is unknown.
     */
    fun onHistoryUpdated(view: WebView?, url: String?, isReload: Boolean?)
}
