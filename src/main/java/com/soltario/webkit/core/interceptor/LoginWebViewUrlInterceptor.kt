package com.soltario.webkit.core.interceptor

import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * Catches the page the sign-in server redirects to once the user is in; the caller then reads the
 * session cookies that redirect set.
 */
class LoginWebViewUrlInterceptor : WebViewUrlInterceptor {

    /**
     * Matches by path prefix on any host, so "/login/successful" also counts; a null request or
     * path gives false.
     */
    override fun shouldOverrideUrl(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean = request?.url?.path?.startsWith(LOGIN_SUCCESS_PATH) == true

    companion object {
        const val LOGIN_SUCCESS_PATH = "/login/success"
    }
}
