/*
 * Defines a generic codec whose request, send and build operations all produce a result of type T,
 * plus a Sender helper for CBOR sends.
 */
package com.fennevio.androidsdk.goid.internal

import co.nstant.`in`.cbor.model.DataItem

internal interface CborCodec<T> {
    fun request(
        clientContext: ClientContext, siteId: String, cookies: Map<String, String>?,
        action: String?, headers: Map<String, String>?
    ): T

    fun send(
        session: Session, endpoint: String, cbor: DataItem,
        responseHandler: ResponseHandler?, symbolResolver: SymbolResolver?, attachAuthCookies: Boolean
    ): T

    fun build(siteId: String, cookies: Map<String, String>?, params: Map<String, String>?): T

    object Sender {
        @JvmStatic
        fun <T> send(codec: CborCodec<T>, session: Session, endpoint: String, cbor: DataItem,
                     responseHandler: ResponseHandler?, symbolResolver: SymbolResolver?): T {
            // Sender fixes this flag to true, so callers going through it cannot send without auth
            // cookies.
            val attachAuthCookies = true
            return codec.send(session, endpoint, cbor, responseHandler, symbolResolver, attachAuthCookies)
        }
    }
}
