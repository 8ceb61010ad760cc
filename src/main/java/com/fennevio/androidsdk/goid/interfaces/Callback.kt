/*
 * Reports an operation's outcome to the caller: a message string on success, or a GOIDError on
 * failure.
 */
package com.fennevio.androidsdk.goid.interfaces

import com.fennevio.androidsdk.goid.error.GOIDError

interface Callback {

    fun onSuccess(message: String)

    fun onError(error: GOIDError)

}
