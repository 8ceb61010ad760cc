/*
 * Keeps a process-wide list of registered authentication cookie providers and builds composites
 * with a client-info provider first. Register providers before calling create, because + copies
 * the list at that moment.
 */
package com.soltario.webkit.core.cookie.provider.common

import android.content.Context
import com.soltario.core.clientInfo.WLClientInfoProvider
import com.soltario.mobile.arch.app.webview.cookies.AuthenticationCookiesProvider

object CompositeCookiesProviderFactory {

    private val authenticationProviders: MutableList<AuthenticationCookiesProvider> =
        ArrayList()

    fun register(cookieProvider: AuthenticationCookiesProvider) {
        authenticationProviders.add(cookieProvider)
    }

    fun create(context: Context): CompositeCookiesProvider {
        // With no domains, the client-info provider yields no cookies.
        val domains = emptyList<String>()
        val clientInfo = WLClientInfoProvider.getClientInfo(context)
        return CompositeCookiesProvider(
            listOf(ClientInfoCookiesProvider(domains, clientInfo)) + authenticationProviders
        )
    }
}
