/*
 * Builds a device response for one credential by passing default response options, the
 * credential's secure area and alias, an optional key and the message received from the reader to
 * the response builder, then returns the builder's result.
 */
package com.fennevio.androidsdk.goid.internal

import com.android.identity.mdoc.credential.MdocCredential

internal class KeyCreationCoroutine(
    private val uuid: ResponseBuilder,
    private val credential: MdocCredential,
    private val printer: LoggerLogPrinter,
    private val enabled: TransferSession
) {

    suspend fun run(): ResponseBuilder {
        val defaults = ResponseOptions.Defaults().value
        val options = ResponseOptions(defaults)
        val secureArea = credential.getSecureArea()
        val alias = credential.getAlias()

        // A key is fetched only when addToDocument() is exactly true; false or null leaves it
        // null.
        val key = if (printer.addToDocument() == true) {
            TransferSession.getIdentifier(enabled)
        } else {
            null
        }

        // The reader exchange state is resolved indirectly through the dispatcher.
        val args = arrayOfNulls<Any>(1)
        args[0] = enabled.createKeyForExistingAlias()
        val exchange = (MethodDispatcher.dispatch(
            args, 1745940416, -1745940415,
            System.identityHashCode(args[0])
        ) as ReaderExchange?)!!
        val MessageStateHolder = exchange.receivedMessage

        // Throws IllegalStateException if the reader exchange holds no received message, so no
        // response is built.
        checkNotNull(MessageStateHolder) { "No message received from reader" }

        return uuid.getDisplayName(
            options, secureArea,
            alias, key,
            MessageStateHolder
        )
    }
}
