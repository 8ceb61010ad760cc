/*
 * Forwards each transfer status event to a listener obtained from TransferController.dispatch, in
 * a coroutine nested inside another on the controller's secondary scope. Once the inner coroutine
 * is launched, the outer one completes the state holder for a Completed event without waiting for
 * that forwarding to finish.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.Completed
import com.fennevio.androidsdk.goid.EventCallbackState
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener
import kotlinx.coroutines.launch

class StateChangeListener(private val controller: TransferController) : EventCallbackListener {
    override fun onTransferStatus(eventCallbackState: EventCallbackState) {
        TransferController.scopeProvider(controller).secondaryScope().launch {
            TransferController.scopeProvider(controller).secondaryScope().launch {
                onTransferStatus(controller, eventCallbackState)
            }
            if (eventCallbackState is Completed) {
                controller.stateHolder().complete()
            }
        }
    }

    /**
     * The listener is fetched again for every event; the cast throws ClassCastException if
     * dispatch returns anything else.
     */
    private fun onTransferStatus(controller: TransferController, eventCallbackState: EventCallbackState) {
        val listener = TransferController.dispatch(arrayOf<Any?>(controller), -1528090014, 1528090014, System.currentTimeMillis().toInt()) as EventCallbackListener
        listener.onTransferStatus(eventCallbackState)
    }
}
