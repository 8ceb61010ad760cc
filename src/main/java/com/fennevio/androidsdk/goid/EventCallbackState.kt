/*
 * Sealed base of the event states, so a when over it can cover every subclass without else.
 */
package com.fennevio.androidsdk.goid

sealed class EventCallbackState
