package com.soltario.webkit.core.cookie

import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebView
import com.soltario.webkit.core.cookie.adder.CookieAdder
import com.soltario.webkit.core.cookie.adder.CookieAdderImpl
import com.soltario.webkit.core.cookie.model.Cookie
import com.soltario.webkit.core.cookie.remover.CookieRemover
import com.soltario.webkit.core.cookie.remover.CookieRemoverImpl

class WLCookieManager(
    private val cookieManager: CookieManager,
    private val adder: CookieAdder,
    remover: CookieRemover,
    private val listener: Listener
) {

    // The remover given to the constructor is kept; it may be replaced by assignment.
    var remover: CookieRemover? = remover

    interface Listener {

        fun onComplete(success: Boolean)
    }

    /**
     * Lets the WebView keep cookies of other sites, such as the sign-in server's.
     */
    fun allowThirdPartyCookies(webView: WebView) {
        cookieManager.setAcceptThirdPartyCookies(webView, true)
    }

    /**
     * Runs on a new thread and returns at once; completion is reported only through the listener.
     */
    fun addCookies(cookies: List<Cookie>, removeSession: Boolean) {
        Thread {
            // The session-cookie removal path is taken only below API 21, and is skipped entirely
            // while remover is unset.
            if (removeSession && Build.VERSION.SDK_INT < 21) {
                remover?.removeSessionCookies { adder.addCookies(cookies) }
            } else {
                adder.addCookies(cookies)
            }
            // Flush is called right after the adder returns, and the adder may only have queued
            // its work.
            cookieManager.flush()
            // Always reports true; no failure path reaches the listener.
            listener.onComplete(true)
        } .start()
    }

    companion object {

        fun create(listener: Listener): WLCookieManager = Factory.create(listener)
    }

    object Factory {

        fun create(listener: Listener): WLCookieManager = WLCookieManager(
            cookieManager = CookieManager.getInstance(),
            adder = CookieAdderImpl(CookieManager.getInstance()),
            remover = CookieRemoverImpl(),
            listener = listener
        )
    }
}
