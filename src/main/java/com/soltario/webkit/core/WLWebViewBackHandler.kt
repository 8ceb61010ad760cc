package com.soltario.webkit.core

import android.webkit.WebView
import androidx.activity.OnBackPressedCallback

/**
 * OnBackPressedCallback used to manage back press behavior in a WebView.
 *
 * This class extends [OnBackPressedCallback] and is responsible for intercepting
 * the back button press to handle it in a WebView context. It checks if the WebView
 * can navigate back and performs the navigation if not intercepted.
 *
 * @property webView The WebView associated with this callback.
 * @property backInterceptor An optional interceptor to handle or intercept the back press event.
 */
class WLWebViewBackHandler(private val webView: WebView, private val backInterceptor: BackInterceptor?) : OnBackPressedCallback(true) {

    /**
     * Handles the back button press.
     *
     * This method is called when the back button is pressed. It checks if the WebView should handle the back press
     * by intercepting the event or navigating back within the WebView. If the WebView cannot handle the back press,
     * the activity's back press handler is disabled.
     */
    override fun handleOnBackPressed() {
        val webView = webView

        // With no interceptor, the press counts as not intercepted. The interceptor is asked on
        // every press, even when the WebView has no history.
        val intercepted = backInterceptor?.intercept(webView) ?: false

        // If the WebView can go back and the event wasn't intercepted, navigate back
        if (webView.canGoBack() && !intercepted) {
            // When intercepted, no navigation happens, but the enabled state below is still
            // refreshed. Once history is exhausted the callback disables itself, so the next press
            // goes to the next dispatcher callback. Nothing in this class turns it back on.
            webView.goBack()
        }

        // Update the enabled state of the callback based on whether the WebView can navigate back
        isEnabled = webView.canGoBack()
    }

    /**
     * Interface to intercept back press events from the WebView.
     *
     * Implementations of this interface can be used to handle or override the default back navigation behavior
     * in a WebView. The [intercept] method provides the WebView instance and allows custom handling of the back press event.
     */
    fun interface BackInterceptor {
        /**
         * Intercepts the back press event from the given [webView].
         *
         * This method allows for custom handling of the back press event. If the interceptor handles
         * the event, it should return `true`. If it doesn't handle the event, it should return `false`,
         * allowing the default behavior (e.g., navigating back within the WebView) to proceed.
         *
         * @param webView The WebView from which the back press occurred.
         * @return `true` if the interceptor handles the back press event, `false` otherwise.
         */
        fun intercept(webView: WebView): Boolean
    }
}
