/*
 * Receives each EventWeb that WLWebView's JavaScript bridge parses from page data.
 */
package com.soltario.webkit.core.scriptJs

import com.soltario.webkit.model.EventWeb

fun interface WebViewCustomEvent {
    fun onEvent(eventWeb: EventWeb)
}
