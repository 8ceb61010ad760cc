/*
 * Error state that asks WebViewErrorHandler how to present the error and posts its message to the
 * context, with a retry action only when retry is allowed.
 */
package com.soltario.webkit.core.pageloaderstate

import android.webkit.WebView
import com.soltario.webkit.core.client.model.WebViewError
import com.soltario.webkit.core.errorhandler.WebViewErrorHandler
import com.soltario.webkit.ui.wlfragment.WlWebViewContext

internal class PageFinishedWithErrorState(
    val webView: WebView?,
    url: String?,
    private val error: WebViewError?,
) : PagerLoaderState {

    override fun handle(wlWebViewContext: WlWebViewContext) {
        val result = WebViewErrorHandler.handleError(error)
        result?.let {
            // The retry hides the loading view, shows progress and reloads the same web view, as
            // after a main-frame network error.
            val callback: (() -> Unit)? = if (it.canRetry) {
                {
                    wlWebViewContext.hideLoadingView()
                    wlWebViewContext.setProgressVisible(true)
                    webView?.reload()
                }
            } else null
            wlWebViewContext.postWithCallback(it.messageId, callback)
        }
    }
}
