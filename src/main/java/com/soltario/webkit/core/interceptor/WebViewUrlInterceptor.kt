/*
 * Contract deciding, per web resource request, whether the interceptor takes over the URL load.
 */
package com.soltario.webkit.core.interceptor

import android.webkit.WebResourceRequest
import android.webkit.WebView

interface WebViewUrlInterceptor {

    fun shouldOverrideUrl(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean
}
