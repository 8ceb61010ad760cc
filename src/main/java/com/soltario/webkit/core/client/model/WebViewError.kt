/*
 * Reduces a WebView load failure to two nullable flags: whether its error code is a connect,
 * timeout or host-lookup failure, and whether the request was for the main frame. A null input
 * leaves its flag null.
 */
package com.soltario.webkit.core.client.model

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient.ERROR_CONNECT
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import android.webkit.WebViewClient.ERROR_TIMEOUT

class WebViewError(request: WebResourceRequest?, error: WebResourceError?) {

    val isNetworkError: Boolean? =
        error?.errorCode?.let { NETWORK_ERROR_CODES.contains(it) }
    val isMainFrame: Boolean? = request?.isForMainFrame

    companion object {

        private val NETWORK_ERROR_CODES =
            intArrayOf(
                ERROR_CONNECT, // -6
                ERROR_TIMEOUT, // -8
                ERROR_HOST_LOOKUP // -2
            )
    }
}
