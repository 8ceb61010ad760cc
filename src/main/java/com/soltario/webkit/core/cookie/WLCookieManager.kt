package com.soltario.webkit.core.cookie

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebView
import com.soltario.webkit.core.cookie.adder.CookieAdder
import com.soltario.webkit.core.cookie.adder.CookieAdderImpl
import com.soltario.webkit.core.cookie.model.Cookie
import com.soltario.webkit.core.cookie.remover.CookieRemover
import com.soltario.webkit.core.cookie.remover.CookieRemoverImpl
import java.util.concurrent.CountDownLatch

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
            // On API 21 and above the session cookies are removed first, while a remover is set. The
            // platform's removal with a callback needs a thread with a Looper, so it is asked on the
            // main one, and this thread waits for it before adding the new cookies.
            val sessionRemover = remover
            if (removeSession && Build.VERSION.SDK_INT >= 21 && sessionRemover != null) {
                val removed = CountDownLatch(1)
                Handler(Looper.getMainLooper()).post { sessionRemover.removeSessionCookies { removed.countDown() } }
                removed.await()
            }
            adder.addCookies(cookies)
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
