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
            // The session-cookie removal path is taken only on API 21 and above, and is skipped entirely
            // while remover is unset. The platform's removal with a callback needs a thread with a
            // Looper, so it is asked on the main one.
            if (removeSession && Build.VERSION.SDK_INT >= 21) {
                Handler(Looper.getMainLooper()).post { remover?.removeSessionCookies { adder.addCookies(cookies) } }
            } else {
                adder.addCookies(cookies)
            }
            // Flush is called right after the adder returns or the removal is posted, and either may
            // only have queued its work.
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
