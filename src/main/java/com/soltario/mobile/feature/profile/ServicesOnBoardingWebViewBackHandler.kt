/*
 * Routes system back presses into a web view: a non-null interceptor takes every press instead,
 * otherwise the page steps back in its history; afterwards the callback stays enabled only while
 * history remains.
 */
package com.soltario.mobile.feature.profile

import android.webkit.WebView
import androidx.activity.OnBackPressedCallback

class ServicesOnBoardingWebViewBackHandler(private val webView: WebView, private val backInterceptor: BackInterceptor?) : OnBackPressedCallback(true) {

    interface BackInterceptor {
        fun onBackIntercepted(webView: WebView)
    }

    override fun handleOnBackPressed() {
        var backIntercepted: Boolean = false
        backInterceptor?.let {
            it.onBackIntercepted(webView)
            backIntercepted = true
        }
        if (webView.canGoBack() && !backIntercepted) webView.goBack()
        isEnabled = webView.canGoBack()
    }

}
