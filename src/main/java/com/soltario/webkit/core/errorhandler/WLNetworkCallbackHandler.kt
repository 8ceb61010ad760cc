/*
 * Reacts to connectivity callbacks by updating the optional web view context: a newly available
 * network hides progress, and a lost one posts the connection-error message.
 */
package com.soltario.webkit.core.errorhandler

import android.net.ConnectivityManager
import android.net.Network
import com.soltario.webkit.ui.wlfragment.WlWebViewContext

class WLNetworkCallbackHandler(
    private val wlWebViewContext: WlWebViewContext?,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        wlWebViewContext?.setProgressVisible(false)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // The null callback means no retry action is offered with this message.
        wlWebViewContext?.postWithCallback(WebViewErrorHandler.handleConnectionError(), null)
    }
}
