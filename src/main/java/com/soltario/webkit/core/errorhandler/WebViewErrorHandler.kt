/*
 * Maps a web view error to whether a retry is possible and which message resource to show; the
 * connectivity handler reuses the secondary connection message.
 */
package com.soltario.webkit.core.errorhandler

import com.soltario.webkit.R
import com.soltario.webkit.core.client.model.WebViewError

object WebViewErrorHandler {

    data class Result(val canRetry: Boolean, val messageId: Int?)

    fun handleError(webViewError: WebViewError?): Result? {
        return webViewError?.let { error ->
            val isMainFrame = error.isMainFrame ?: return null
            val isNetworkError = error.isNetworkError ?: return null
            if (isMainFrame) {
                if (isNetworkError) Result(
                    true,
                    R.string.wl_main_frame_connection_error_message
                ) else Result(false, R.string.wl_default_error_message)
            } else Result(false, R.string.wl_secondary_connection_error_message)
        }
    }

    fun handleConnectionError(): Int = R.string.wl_secondary_connection_error_message
}
