/*
 * Sets up a WebView for the app. configure turns on JavaScript and DOM and database storage,
 * builds a custom user agent, exposes a JavaScript bridge, installs WLClient and the given chrome
 * client, and then seeds cookies. Page loaders collected by addPageLoader live in one list, and
 * that same list is handed to WLClient during configure.
 */
package com.soltario.webkit.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson
import com.soltario.core.clientInfo.model.ClientInfo
import com.soltario.webkit.core.chromeclient.WLChromeClient
import com.soltario.webkit.core.client.PageLoader
import com.soltario.webkit.core.client.WLClient
import com.soltario.webkit.core.cookie.WLCookieManager
import com.soltario.webkit.core.cookie.provider.common.CompositeCookiesProviderFactory
import com.soltario.webkit.core.interceptor.WebViewUrlInterceptor
import com.soltario.webkit.core.scriptJs.ScriptJs
import com.soltario.webkit.core.scriptJs.WebViewCustomEvent
import com.soltario.webkit.core.useragent.UserAgentProvider
import com.soltario.webkit.model.EventWeb
import java.text.Normalizer

@SuppressLint("SetJavaScriptEnabled")
class WLWebView : WebView {
    private val pageLoaders = arrayListOf<PageLoader>()

    /**
     * Loaders are compared with equals, so each one is held only once.
     */
    fun addPageLoader(pageLoader: PageLoader) {
        if (!pageLoaders.contains(pageLoader)) {
            pageLoaders.add(pageLoader)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun configure(
        interceptors: List<WebViewUrlInterceptor>,
        definitionDispatcher: ((WebViewUrlInterceptor, Map<String, String>) -> Any?)?,
        cookieManager: WLCookieManager,
        clientInfo: ClientInfo,
        chromeClient: WLChromeClient,
        scriptJs: ScriptJs? = null
    ) {
        this.settings.javaScriptEnabled = true

        settings.also {
            it.domStorageEnabled = true
            it.databaseEnabled = true
        }

        // The result looks like "Mozilla/5.0 (Linux; Android 14; Pixel 8 Build/ID)
        // Chrome/<version> (KHTML, like Gecko) Version/4.0 Mobile SoltaRioApp 2.1.0 ". NFD splits
        // "é" into "e" plus an accent, and the regex drops the accent, so "Café+" becomes "Cafe".
        val userAgentBuilder = StringBuilder(USER_AGENT_BROWSER_MOBILE).apply {
            append("; Android ${clientInfo.deviceOsVersion}")
            // Strip accents and symbols from the device model name
            append("; ${
                clientInfo.deviceModelName?.let {
                    Normalizer.normalize(it, Normalizer.Form.NFD).replace(Regex("[^a-zA-Z0-9\\s\\-]"), "")
                }
            } ")
            append("Build/${Build.ID}) ")

            // The WebView version is looked up once and then reused. If the lookup fails, null is
            // stored, so the next configure tries again.
            if(UserAgentProvider.userAgent.isNullOrEmpty()) {
                UserAgentProvider.userAgent = try {
                    getCurrentWebViewPackage()?.versionName
                } catch (e: Exception) {
                    e.message
                    null
                }
            }
            (UserAgentProvider.userAgent?.takeIf { it.isNotEmpty() } ?: USER_AGENT_CHROME_VERSION_RANDOM)?.let { append("Chrome/$it ") }

            append(USER_AGENT_KHTML_GECKO_VERSION)
            append("$USER_AGENT_APP_NAME ")
            append("${clientInfo.appVersion} ")
        }
        settings.userAgentString = userAgentBuilder.toString()

        // Page scripts call AndroidInterface.event(json). If scriptJs is null, the callback is
        // null and those events are dropped.
        addJavascriptInterface(AndroidInterface(scriptJs?.linkPress), "AndroidInterface")

        this.webViewClient = WLClient(interceptors, pageLoaders, definitionDispatcher, scriptJs)

        // Third-party cookies are allowed first, and then cookies from every provider built for
        // this context are added.
        cookieManager.allowThirdPartyCookies(this)

        cookieManager.addCookies(
            CompositeCookiesProviderFactory.create(context).getCookies(), true
        )
        this.webChromeClient = chromeClient
    }

    inner class AndroidInterface(private val callback: WebViewCustomEvent?) {
        @JavascriptInterface
        fun event(data: String) {
            // Gson throws JsonSyntaxException if the data is not valid JSON for EventWeb.
            callback?.onEvent(Gson().fromJson(data, EventWeb::class.java))
        }
    }

    private companion object {
        const val USER_AGENT_BROWSER_MOBILE = "Mozilla/5.0 (Linux"
        const val USER_AGENT_CHROME_VERSION_RANDOM = "000.0.000.000"
        const val USER_AGENT_KHTML_GECKO_VERSION = "(KHTML, like Gecko) Version/4.0 Mobile "
        const val USER_AGENT_APP_NAME = "SoltaRioApp"
    }
}
