/*
 * Supplies one X-ClientInfo cookie per configured domain. Its value is the client info's string
 * form, URL-encoded as UTF-8 so that separators such as ';' stay inside the value.
 */
package com.soltario.webkit.core.cookie.provider.common

import com.soltario.core.clientInfo.model.ClientInfo
import com.soltario.webkit.core.cookie.model.Cookie
import java.net.URLEncoder

class ClientInfoCookiesProvider(
    domains: List<String>,
    private val clientInfo: ClientInfo
) : CommonCookieProvider(domains) {

    override fun getCookies(): List<Cookie> {
        val encodedClientInfo = URLEncoder.encode(clientInfo.toString(), "utf-8")

        return createCookies("X-ClientInfo", encodedClientInfo)
    }
}
