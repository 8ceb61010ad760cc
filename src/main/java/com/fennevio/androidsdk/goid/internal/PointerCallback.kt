/*
 * Routes a response body to ResponseHandler.handleResponse along with the stored CBOR map, and
 * sends a failure straight to the listener's callback onError.
 */
package com.fennevio.androidsdk.goid.internal

import co.nstant.`in`.cbor.model.Map
import com.fennevio.androidsdk.goid.error.GOIDError

class PointerCallback(
    private val listener: ResponseHandler,
    private val map: Map
) : ResponseListener {
    override fun onResponse(data: ByteArray) {
        ResponseHandler.handleResponse(listener, data, map)
    }

    override fun onFailure(error: GOIDError) {
        listener.getCallback().onError(error)
    }
}
