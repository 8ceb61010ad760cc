package com.soltario.webkit.core.cookie.adder

import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import com.soltario.webkit.core.cookie.model.Cookie

internal class CookieAdderImpl(val cookieManager: CookieManager) :
    CookieAdder {

    override fun addCookies(cookies: List<Cookie>) {
        // Cookies are set on the main looper, so they land after this method returns.
        Handler(Looper.getMainLooper()).post {
            cookies.forEach {
                // The URL is always https, matching the unconditional secure attribute.
                val url = "https://${it.domain}"
                cookieManager.setCookie(url, it.toString())
            }
        }
    }
}
