/*
 * Pre-start state whose handle leaves the context untouched and only converts the uri to a string.
 */
package com.soltario.webkit.core.pageloaderstate

import android.net.Uri
import com.soltario.webkit.ui.wlfragment.WlWebViewContext

internal class BeforePageStartedState(private val uri: Uri?) : PagerLoaderState {

    override fun handle(wlWebViewContext: WlWebViewContext) {
        uri.toString()
    }
}
