/*
 * Handles the result of one item in a BatchProcessor run and then moves on to the rest of the
 * list. onSuccess and onError pass this and their argument to dispatch, with a fixed int pair and
 * the identity hash, and dispatch routes to handleSuccess or handleError. Both handlers hand the
 * processor, the list and the outer callback to BatchProcessor.processRemaining. handleError first
 * adds the GOIDError to the processor's error list, so a failed item is recorded and the remaining
 * items still run. state and counter are shared by all instances.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.Callback

class BatchProcessorItemCallback(
    private val description: BatchProcessor,
    private val list: List<String>,
    private val callback: Callback
) : Callback {
    override fun onSuccess(success: String) {
        dispatch(arrayOf(this, success), -1436372545, 1436372546, java.lang.System.identityHashCode(this))
    }

    override fun onError(error: GOIDError) {
        dispatch(arrayOf(this, error), 1010270677, -1010270677, java.lang.System.identityHashCode(this))
    }

    companion object {
        private var state = 1
        private var counter = 0

        private fun handleSuccess(success: Array<Any?>): Any? {
            val itemCallback = success[0] as BatchProcessorItemCallback
            val message = success[1] as String
            val current = state
            // This equals state + 77. With state 1, next is 78, which is even, so control skips
            // the block and reaches the call below.
            val next = ((current or 77) shl 1) - (current xor 77)
            counter = next % 128
            if (next % 2 != 0) {
                BatchProcessor.processRemaining(
                    arrayOf<Any?>(
                        itemCallback.description,
                        itemCallback.list,
                        itemCallback.callback
                    ), 213154139, -213154138, java.lang.System.currentTimeMillis().toInt()
                )
                throw NullPointerException()
            }
            BatchProcessor.processRemaining(
                arrayOf<Any?>(
                    itemCallback.description,
                    itemCallback.list,
                    itemCallback.callback
                ), 213154139, -213154138, java.lang.System.currentTimeMillis().toInt()
            )
            val currentCounter = counter
            // This equals counter + 95, because minus the inverse, minus one, is a plus. Counter
            // 78 gives 173, so state becomes 45.
            val after = (currentCounter xor 95) - ((currentCounter and 95) shl 1).inv() - 1
            state = after % 128
            val defaultResponse = after % 2
            return null
        }

        /**
         * The casts in each handler require element 1 to be a String for success and a GOIDError
         * for error, so the int pair must come from the matching override.
         */
        @JvmStatic
        fun dispatch(success: Array<Any?>, op: Int, opCheck: Int, hash: Int): Any? {
            val notCheck = opCheck.inv()
            val notHash = hash.inv()
            val mixed = (notCheck or op).inv() or (notCheck or notHash).inv() or (notHash or op).inv()
            val notOp = op.inv()
            // Evaluates to 1 only for the success path
            return if (((notOp or notHash).inv() or (opCheck or notHash).inv()) * 590 + (mixed * -1180 + (((hash or (notOp or opCheck)).inv() or mixed) * 590 + (opCheck * 591 + op * -589))) != 1) {
                handleError(success)
            } else {
                handleSuccess(success)
            }
        }

        private fun handleError(success: Array<Any?>): Any? {
            val itemCallback = success[0] as BatchProcessorItemCallback
            val error = success[1] as GOIDError
            val current = state
            // This equals state + 17. State 1 gives 18, which is even, so the block is skipped.
            val next = ((current or 17) shl 1) - (current xor 17)
            counter = next % 128
            if (next % 2 != 0) {
                BatchProcessor.getErrors(itemCallback.description).add(error)
                BatchProcessor.processRemaining(
                    arrayOf<Any?>(
                        itemCallback.description, itemCallback.list,
                        itemCallback.callback
                    ), 213154139, -213154138, java.lang.System.currentTimeMillis().toInt()
                )
                throw NullPointerException()
            }
            // The error is added before processRemaining is called, so it is already in the list
            // when the remaining items run.
            BatchProcessor.getErrors(itemCallback.description).add(error)
            BatchProcessor.processRemaining(
                arrayOf<Any?>(
                    itemCallback.description, itemCallback.list,
                    itemCallback.callback
                ), 213154139, -213154138, java.lang.System.currentTimeMillis().toInt()
            )
            return null
        }
    }
}
