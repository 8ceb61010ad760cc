package com.soltario.webkit.core.scriptJs

import com.soltario.webkit.model.EventWeb

interface WebViewCustomEvent {
    fun onEvent(eventWeb: EventWeb)
}
