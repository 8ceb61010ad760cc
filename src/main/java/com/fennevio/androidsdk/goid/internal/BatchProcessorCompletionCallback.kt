/*
 * Passes the result of a callback to the completion of the BatchProcessor it holds. onSuccess and
 * onError each pack this and their argument into an array and hand it to dispatch, with a fixed
 * pair of ints and the identity hash. dispatch picks a branch from those ints and calls a_2.z with
 * the processor's BatchProcessor.getCompletion value: null goes with it on success, the GOIDError
 * on error. The counter fields in the companion are shared by every instance.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.Callback

class BatchProcessorCompletionCallback(private val description: BatchProcessor) : Callback {

    override fun onSuccess(success: String) {
        dispatch(arrayOf(this, success), 663010486, -663010486, java.lang.System.identityHashCode(this))
    }

    override fun onError(error: GOIDError) {
        dispatch(arrayOf(this, error), -1592174919, 1592174920, java.lang.System.identityHashCode(this))
    }
    companion object {
        private var counter = 0
        private var counterMod = 1
        /**
         * Element 0 must be a BatchProcessorCompletionCallback, and element 1 must be a String or
         * a GOIDError to match the branch chosen, or the casts throw ClassCastException. The
         * result is null on both paths.
         */
        @JvmStatic
        fun dispatch(success: Array<Any?>, op: Int, opCheck: Int, hash: Int): Any? {
            val notOp = op.inv()
            val notCheck = opCheck.inv()
            val notHash = hash.inv()
            // Evaluates to 1 only for the error path
            if (((notCheck or notHash).inv() or notOp) * 68 + ((opCheck or (notOp or notHash)).inv() * -68 + (((op or opCheck).inv() or (notOp or notCheck or notHash).inv() or (hash or opCheck).inv()) * -68 + (opCheck * -67 + op * 69))) != 1) {
                val callback = success[0] as BatchProcessorCompletionCallback
                val message = success[1] as String
                com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.z(null, BatchProcessor.getCompletion(callback.description))
                val next = counter + 15
                counterMod = next % 128
                val defaultResponse = next % 2
                return null
            }
            val callback = success[0] as BatchProcessorCompletionCallback
            val error = success[1] as GOIDError
            com.google.android.gms.internal.mlkit_vision_face_bundled.a_2.z(error, BatchProcessor.getCompletion(callback.description))
            val current = counter
            // This adds 35 to counter: the xor keeps the differing bits and the doubled and
            // carries the shared ones, so counter 0 gives 35.
            val next = (current xor 35) + ((current and 35) shl 1)
            counterMod = next % 128
            val defaultResponse = next % 2
            return null
        }
    }
}
