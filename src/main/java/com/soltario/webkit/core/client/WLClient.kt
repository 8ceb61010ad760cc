package com.soltario.webkit.core.client

import android.graphics.Bitmap
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.soltario.webkit.core.client.model.WebViewError
import com.soltario.webkit.core.interceptor.WebViewUrlInterceptor
import com.soltario.webkit.core.pageloaderstate.BeforePageStartedState
import com.soltario.webkit.core.pageloaderstate.PageFinishedSuccessfullyState
import com.soltario.webkit.core.pageloaderstate.PageFinishedWithErrorState
import com.soltario.webkit.core.pageloaderstate.PageStartedState
import com.soltario.webkit.core.scriptJs.ScriptJs

/**
 * Custom WebViewClient for handling various WebView events and managing URL interception.
 *
 * @property interceptors List of WebViewUrlInterceptor instances to handle URL interception.
 * @property pageLoaderList List of [PageLoader] instances for managing page loading events.
 * @property interceptCallback Callback for intercepted URLs.
 * @property scriptJs JavaScript functions for handling events.
 */
class WLClient(
    val interceptors: List<WebViewUrlInterceptor>?,
    private val pageLoaderList: ArrayList<PageLoader>,
    val interceptCallback: ((WebViewUrlInterceptor, Map<String, String>) -> Any?)?,
    private val scriptJs: ScriptJs?
) : WebViewClient() {
    /**
     * Error seen during the current load. It is reset in onPageStarted and read in onPageFinished,
     * so any reported error marks the finished page as failed.
     */
    private var webViewError: WebViewError? = null

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        // Every history update is forwarded to all loaders in list order.
        pageLoaderList.forEach {
            it.onHistoryUpdated(view, url, isReload)
        }
    }

    /**
     * Called when the page has finished loading.
     *
     * @param view The WebView that is loading.
     * @param url The URL of the page that has finished loading.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        if(webViewError != null) {
            pageLoaderList.forEach {
                it.onPageStateChanged(PageFinishedWithErrorState(view, url, webViewError))
            }
        } else {
            pageLoaderList.forEach {
                it.onPageStateChanged(PageFinishedSuccessfullyState())
            }
        }

        // Runs after every finish, failed or not. For each module event name, a document listener
        // sends {name, parameters} as JSON to AndroidInterface.event, so it relies on a JavaScript
        // interface exposed under that name.
        scriptJs?.supportedModules?.forEach { event ->
            val js = "document.addEventListener('$event', function(event) { var message = {   name: event.type,   parameters: event.detail};AndroidInterface.event(JSON.stringify(message));});"
            view?.evaluateJavascript(js, null)
        }
    }

    /**
     * Called when the page has started loading.
     *
     * @param view The WebView that is loading.
     * @param url The URL of the page that has started loading.
     * @param favicon The favicon of the page.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Cleared before loaders are notified, so an error from the previous page cannot mark this
        // one as failed.
        webViewError = null
        pageLoaderList.forEach {
            it.onPageStateChanged(PageStartedState())
        }
    }

    /**
     * Called when an error occurs while loading a resource.
     *
     * @param view The WebView reporting the error.
     * @param request The request that resulted in the error.
     * @param error Contains information about the error.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        webViewError = WebViewError(request, error)
    }

    /**
     * Determines whether the URL should be intercepted and loaded by the WebView.
     *
     * @param view The WebView that is loading the URL.
     * @param request The request for the URL.
     * @return True if the URL should be overridden by the WebView, false otherwise.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // The first interceptor that matches wins. The return inside forEach leaves
        // shouldOverrideUrlLoading, so later interceptors are skipped and loaders get no
        // BeforePageStartedState.
        interceptors?.forEach {
            if (it.shouldOverrideUrl(view, request)) {
                request?.url?.let { url ->
                    interceptCallback?.let { callback ->
                        // Get cookies from url
                        val cookieManager = CookieManager.getInstance()
                        // Null when no cookies apply, otherwise a "name=value; name2=value2"
                        // string.
                        val cookies = cookieManager.getCookie(url.toString())
                        val cookieMap = mutableMapOf<String, String>()

                        // Parse cookies
                        cookies?.split(";")?.forEach { cookie ->
                            val parts = cookie.trim().split("=", limit = 2)
                            // Splitting with limit 2 keeps '=' inside values. Example: "a=1;
                            // b=x=y; flag" gives {a=1, b=x=y}, and "flag" has no '=' so it is
                            // dropped. A repeated name keeps its last value.
                            if (parts.size == 2) {
                                cookieMap[parts[0]] = parts[1]
                            }
                        }

                        callback(it, cookieMap)
                    }
                }
                // The load is blocked even when the URL or the callback is null and nothing is
                // reported.
                return true
            }
        }
        pageLoaderList.forEach {
            // Only URLs no interceptor claimed reach the loaders. They then go to the default
            // handling, which lets the WebView load them.
            it.onPageStateChanged(BeforePageStartedState(request?.url))
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
