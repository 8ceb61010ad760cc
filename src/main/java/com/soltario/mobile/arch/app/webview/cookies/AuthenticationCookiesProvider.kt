/*
 * Builds cookies through the inherited createCookies using the name "idToken" and the access token
 * as value; the emptyList fallback is reached only if cookieNames is empty.
 */
package com.soltario.mobile.arch.app.webview.cookies

import com.soltario.webkit.core.cookie.provider.common.CommonCookieProvider

/**
 * Cookies Authentication Provider
 */
class AuthenticationCookiesProvider(domainList: List<String>, val accessToken: String): CommonCookieProvider(domainList){
    companion object{
        private val cookieNames = listOf("idToken")
    }
    override fun getCookies() = cookieNames.lastOrNull()?.let { cookieName ->
        createCookies(cookieName , accessToken)
    } ?: emptyList()

}
