package com.soltario.webkit.core.cookie.remover

import android.webkit.CookieManager

/**
 * Removes them through the platform cookie manager; the callback runs once removal is done.
 */
class CookieRemoverImpl : CookieRemover {

    override fun removeSessionCookies(callback: () -> Unit) {
        CookieManager.getInstance().removeSessionCookies { callback() }
    }

    companion object
}
