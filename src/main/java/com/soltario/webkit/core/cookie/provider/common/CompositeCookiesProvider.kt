/*
 * Concatenates the cookies of each wrapped provider in list order and keeps duplicates. An empty
 * provider list gives no cookies.
 */
package com.soltario.webkit.core.cookie.provider.common

import com.soltario.webkit.core.cookie.model.Cookie
import com.soltario.webkit.core.cookie.provider.base.CookiesProvider

class CompositeCookiesProvider(private val providers: List<CookiesProvider>) : CookiesProvider {


    override fun getCookies(): List<Cookie> {
        val cookies: MutableList<Cookie> = ArrayList()
        providers.forEach {
            cookies.addAll(it.getCookies())
        }

        return cookies
    }
}
