/*
 * Sealed, so its direct subclasses must sit in this package and module; Started and Completed
 * extend it.
 */
package com.fennevio.androidsdk.goid.interfaces

sealed class PendingCallbackState
