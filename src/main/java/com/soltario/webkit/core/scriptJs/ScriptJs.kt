package com.soltario.webkit.core.scriptJs

class ScriptJs(
    val events: List<String>,
    val callback: WebViewCustomEvent
)
