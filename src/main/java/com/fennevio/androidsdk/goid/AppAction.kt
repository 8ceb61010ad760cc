/*
 * An event state carrying one nullable string; as a data class, equal values compare equal.
 */
package com.fennevio.androidsdk.goid

data class AppAction(val value: String?) : EventCallbackState()
