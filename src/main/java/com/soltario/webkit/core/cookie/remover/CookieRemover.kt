package com.soltario.webkit.core.cookie.remover

/**
 * Removes the session cookies, then runs the callback; CookieRemoverImpl implements it.
 */
interface CookieRemover {

    fun removeSessionCookies(callback: () -> Unit)
}
