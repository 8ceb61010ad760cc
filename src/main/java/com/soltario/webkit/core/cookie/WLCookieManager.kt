package com.soltario.webkit.core.cookie

import android.os.Build
import android.webkit.CookieManager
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

    // The remover given to the constructor is not kept; this stays unset until assigned.
    var remover: CookieRemover? = null

    interface Listener {

        fun onComplete(success: Boolean)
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

    object Factory {

        fun create(listener: Listener): WLCookieManager = WLCookieManager(
            cookieManager = CookieManager.getInstance(),
            adder = CookieAdderImpl(CookieManager.getInstance()),
            remover = CookieRemoverImpl(),
            listener = listener
        )
    }
}
