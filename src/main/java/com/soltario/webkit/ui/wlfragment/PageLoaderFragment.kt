/*
 * Forwards each page-loader state to that state's own handle method with this fragment as target,
 * and keeps the back callback enabled only while the resumed web view can go back.
 */
package com.soltario.webkit.ui.wlfragment

import android.webkit.WebView

import androidx.viewbinding.ViewBinding

import com.soltario.webkit.core.client.PageLoader
import com.soltario.webkit.core.pageloaderstate.PagerLoaderState

abstract class PageLoaderFragment<V : ViewBinding> : WebViewContextFragment<V>(), PageLoader {

    final override fun onPageStateChanged(state: PagerLoaderState) {
        state.handle(this)
    }

    override fun onHistoryUpdated(view: WebView?, url: String?, isReload: Boolean?) {
        if (isResumed && view != null) {
            onBackPressedCallback.isEnabled = view.canGoBack()
        }
    }
}
