package com.soltario.webkit.core.cookie.remover

/**
 * Marker interface with no members; CookieRemoverImpl implements it.
 */
interface CookieRemover
