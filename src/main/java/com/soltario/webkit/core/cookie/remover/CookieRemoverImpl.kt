package com.soltario.webkit.core.cookie.remover

/**
 * Has no behaviour of its own; only an empty companion object is declared.
 */
class CookieRemoverImpl : CookieRemover {

    companion object
}
