/*
 * An event name with string parameters, parsed by Gson from page JSON.
 */
package com.soltario.webkit.model

data class EventWeb(val name: String, val parameters: Map<String, String> )
