package com.fennevio.androidsdk.goid.internal

import android.content.Context
import com.fennevio.androidsdk.goid.Completed
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener

/**
 * Async call to resume the transfer of an identity
 *
 * @property name identifier of the identity to be transferred
 */
internal class IdentifierSuspendLambda(private var name: String?,
                              private val before: TransferSession) {


    /**
     * Resume the transfer if exist a service for the given identifier.
     */
    internal suspend fun execute() {
        val identifier = name
        // verify if this instance has an identifier
        if (identifier != null) {
            // get the service registry for this instance
            val service =
                ServiceRegistry.getInstance(
                    TransferSession.dispatch(
                        arrayOf<Any?>(before),
                        -1057564499, 1057564499, System.currentTimeMillis().toInt()
                    ) as Context
                )
            // look up the service registered for this identifier
            val bluetoothService =
                ServiceRegistry.dispatch(
                    arrayOf<Any?>(service, identifier),
                    -504948072, 504948081, System.identityHashCode(service)
                ) as TransferService?

            if (bluetoothService != null) {
                val identityService = TransferSession.factoryOf(before)
                    .createRepository(
                        TransferSession.dispatch(
                            arrayOf<Any?>(before),
                            -1057564499, 1057564499, System.currentTimeMillis().toInt()
                        ) as Context
                    )
                identityService.createKeyForExistingAlias(identifier)
                // wrap the decoded identifier bytes, if any
                val lastSegmentsChunk = bluetoothService.identifier?.let {
                    SegmentChunk(SegmentDecoder.decode(it))
                }

                val transfer =
                    TransferSession.factoryOf(before)
                        .createTransfer(
                            TransferSession.dispatch(
                                arrayOf<Any?>(before),
                                -1057564499, 1057564499, System.currentTimeMillis().toInt()
                            ) as Context,
                            TransferSession.factoryOf(before),
                            TransferSession.factoryOf(before)
                                .createChannel(
                                    TransferSession.dispatch(
                                        arrayOf<Any?>(before),
                                        -1057564499, 1057564499, System.currentTimeMillis().toInt()
                                    ) as Context,
                                    bluetoothService.transferData(),
                                    lastSegmentsChunk
                                ),
                            identityService,
                            { status -> TransferSession.listenerOf(before).onTransferStatus(status) }
                        )

                transfer.start()
            } else {
                // there is no running service, a new fault is reported.
                com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.z(
                    GOIDError(ErrorReason.SERVICE_NOT_FOUND),
                    TransferSession.listenerOf(before)
                )
            }
        } else {
            // this instance has not identifier, a new fault is returned.
            val listener: EventCallbackListener = TransferSession.listenerOf(before)
            listener.onTransferStatus(Completed(GOIDError(ErrorReason.IDENTIFIER_MISSING)))
        }
    }
}
