/*
 * Base for providers that put one name and value on every configured domain.
 */
package com.soltario.webkit.core.cookie.provider.common

import com.soltario.webkit.core.cookie.model.Cookie
import com.soltario.webkit.core.cookie.provider.base.CookiesProvider

abstract class CommonCookieProvider(private val domains: List<String>) :
    CookiesProvider {

    /**
     * One cookie per domain, in list order, with hostOnly false so that a domain attribute is
     * written. No domains gives an empty list.
     */
    fun createCookies(name: String, value: String): List<Cookie> {
        val cookies: MutableList<Cookie> = ArrayList()
        domains.forEach {
            cookies.add(
                Cookie(
                    name = name,
                    value = value,
                    domain = it,
                    secure = true,
                    hostOnly = false
                )
            )
        }

        return cookies
    }
}
