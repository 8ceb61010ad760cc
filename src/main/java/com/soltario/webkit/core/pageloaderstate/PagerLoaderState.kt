/*
 * Contract for one page-load state that applies itself to a web view context.
 */
package com.soltario.webkit.core.pageloaderstate

import com.soltario.webkit.ui.wlfragment.WlWebViewContext

interface PagerLoaderState {
    fun handle(wlWebViewContext: WlWebViewContext)
}
