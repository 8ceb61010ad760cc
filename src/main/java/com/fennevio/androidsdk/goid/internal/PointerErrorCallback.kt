/*
 * Routes a response body to ResponseHandler.handleResponse with a null map, and sends a failure
 * directly to the listener's callback onError.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.error.GOIDError

class PointerErrorCallback(private val listener: ResponseHandler) : ResponseListener {
    override fun onResponse(data: ByteArray) {
        ResponseHandler.handleResponse(listener, data, null)
    }

    override fun onFailure(error: GOIDError) {
        listener.getCallback().onError(error)
    }
}
