/*
 * Start-of-load state that shows the loading view and switches the progress indicator on.
 */
package com.soltario.webkit.core.pageloaderstate

import com.soltario.webkit.ui.wlfragment.WlWebViewContext

internal class PageStartedState : PagerLoaderState {

    override fun handle(wlWebViewContext: WlWebViewContext) {
        wlWebViewContext.showLoadingView()
        wlWebViewContext.setProgressVisible(true)
    }
}
