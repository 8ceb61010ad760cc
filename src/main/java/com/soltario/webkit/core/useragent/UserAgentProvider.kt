/*
 * Process-wide cache of the WebView version used in user agents.
 */
package com.soltario.webkit.core.useragent

object UserAgentProvider {
    var userAgent: String? = null
}
