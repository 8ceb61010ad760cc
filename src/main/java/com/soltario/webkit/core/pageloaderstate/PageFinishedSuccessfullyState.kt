/*
 * Final success state that swaps the loading view for the web view by hiding one, then showing the
 * other.
 */
package com.soltario.webkit.core.pageloaderstate

import com.soltario.webkit.ui.wlfragment.WlWebViewContext

internal class PageFinishedSuccessfullyState : PagerLoaderState {

    override fun handle(wlWebViewContext: WlWebViewContext) {
        wlWebViewContext.hideLoadingView()
        wlWebViewContext.showWebView()
    }
}
