/*
 * Adapts ResponseCallback to ResponseHandler. Each callback packs itself and its argument into an
 * array and calls one static dispatch, which picks a branch from the constants passed in. Response
 * bytes go to ResponseHandler.handleResponse, and errors go to the listener's own callback.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.error.GOIDError

class ResponseHandlerCallback(private val listener: ResponseHandler): ResponseCallback {
    override fun onError(e: GOIDError) {
        dispatch(arrayOf(this, e), -849185642, 849185642, System.identityHashCode(this))
    }

    override fun onResponse(bArr: ByteArray) {
        dispatch(arrayOf(this, bArr), 508302398, -508302397, System.identityHashCode(this))
    }

    companion object {
        @JvmStatic
        fun dispatch(os: Array<Any?>, i: Int, i2: Int, i3: Int): Any? {
            // Selector over the argument pair: only the onResponse pair evaluates to 1.
            val r8 = (((i or i3).inv() or i2.inv()) * 529) + ((((i3.inv() or i).inv() or (i or i2).inv()) * 529) + ((i2 * 530) + ((i * 530) + 1058)))
            // Every value other than 1 takes this branch, which casts os[1] to GOIDError.
            if (r8 != 1) {
                val handler = os[0] as ResponseHandlerCallback
                val e = os[1] as GOIDError
                handler.listener.callback().onError(e)
                return null
            }
            return handleResponse(os)
        }

        private fun handleResponse(objArr: Array<Any?>): Any? {
            val handler = objArr[0] as ResponseHandlerCallback
            val bytes = objArr[1] as ByteArray
            ResponseHandler.handleResponse(handler.listener, bytes)
            return null
        }
    }
}
