/*
 * An event state carrying a nullable GOIDError and compared by that error.
 */
package com.fennevio.androidsdk.goid

import com.fennevio.androidsdk.goid.error.GOIDError

data class Completed(val e: GOIDError?) : EventCallbackState()
