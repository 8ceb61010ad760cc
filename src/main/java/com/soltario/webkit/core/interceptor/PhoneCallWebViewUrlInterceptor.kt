/*
 * Hands tel: links to the dialer through ACTION_DIAL and reports them as handled; other schemes, a
 * null request, or a launch that throws return false.
 */
package com.soltario.webkit.core.interceptor

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView

internal class PhoneCallWebViewUrlInterceptor : WebViewUrlInterceptor {

    override fun shouldOverrideUrl(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        val uri = request?.url ?: return false
        if (uri.scheme == "tel") {
            val dialIntent = Intent(Intent.ACTION_DIAL, uri)
            try {
                view?.context?.startActivity(dialIntent)
            } catch (exc: Exception) {
                exc.toString()
                return false
            }
            // Reached when startActivity did not throw, including when view or its context is
            // null.
            return true
        }
        return false
    }

    companion object
}
