/*
 * Contract for writing a list of cookies to a cookie store.
 */
package com.soltario.webkit.core.cookie.adder

import com.soltario.webkit.core.cookie.model.Cookie

interface CookieAdder {

    fun addCookies(cookies: List<Cookie>)
}
