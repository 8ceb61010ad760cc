package com.soltario.webkit.core.interceptor

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView

internal class WhatsAppWebViewUrlInterceptor : WebViewUrlInterceptor {

    override fun shouldOverrideUrl(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // Links of the messaging app's own scheme are opened by that app, not by the WebView.
        val uri = request?.url ?: return false
        // The comparison is case-sensitive, so only the exact lowercase scheme is handed to the
        // app.
        if (uri.scheme == SCHEME) {
            try {
                // With a null view or context nothing starts, yet true is still returned and the
                // WebView skips the URL.
                view?.context?.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (exc: Exception) {
                // Without the app installed the URL is handed back to the WebView.
                return false
            }
            return true
        }
        return false
    }

    companion object {
        const val SCHEME = "whatsapp"
    }
}
