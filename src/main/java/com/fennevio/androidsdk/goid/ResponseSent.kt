/*
 * An event state carrying a nullable display name, compared by that name.
 */
package com.fennevio.androidsdk.goid

data class ResponseSent(val displayName: String?) : EventCallbackState()
