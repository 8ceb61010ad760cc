/*
 * Source of cookies to set, returned as a list.
 */
package com.soltario.webkit.core.cookie.provider.base

import com.soltario.webkit.core.cookie.model.Cookie

interface CookiesProvider {

    fun getCookies(): List<Cookie>
}
