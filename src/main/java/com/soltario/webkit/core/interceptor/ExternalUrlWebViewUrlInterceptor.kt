/*
 * Declines every request by always returning false from shouldOverrideUrl.
 */
package com.soltario.webkit.core.interceptor

import android.webkit.WebResourceRequest
import android.webkit.WebView

internal class ExternalUrlWebViewUrlInterceptor : WebViewUrlInterceptor {

    override fun shouldOverrideUrl(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean = false
}
