/*
 * Holds module names and the handler for events posted by page scripts.
 */
package com.soltario.webkit.core.scriptJs

class ScriptJs(
    val supportedModules: List<String>,
    val linkPress: WebViewCustomEvent
)
