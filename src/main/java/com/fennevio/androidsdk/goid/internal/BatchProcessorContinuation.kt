/*
 * Holds the state of a suspended BatchProcessor.processItems call and re-enters that call when
 * resumed. invokeSuspend packs this and the resume value into an array for dispatch, which
 * forwards it to resume. resume stores the value in items, marks position with its sign bit and
 * calls processItems again with null arguments and this continuation, then returns whatever that
 * call returns. The file-level suppression lets the class extend the library-internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.fennevio.androidsdk.goid.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class BatchProcessorContinuation(
    private val description: BatchProcessor,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

    // Value the continuation was last resumed with
    @JvmField
    internal var items: Any? = null

    @JvmField
    internal var savedValue: Any? = null

    // State machine label; the sign bit marks a resumed call
    @JvmField
    internal var position: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return dispatch(arrayOf(this, result.value), -996647861, 996647861, System.identityHashCode(this))
    }

    companion object {
        private var state = 0
        private var counter = 1

        @JvmStatic
        fun dispatch(items: Array<Any?>, op: Int, opCheck: Int, hash: Int): Any? {
            return resume(items)
        }

        private fun resume(items: Array<Any?>): Any? {
            val continuation = items[0] as BatchProcessorContinuation
            val result = items[1]
            val input = state
            val masked = input and 0x5b
            // The bit expression equals state + 0x5b, because twice the or minus the xor is a sum.
            // state stays 0, since nothing in this class writes it, so next is 91 and branch is 1,
            // which selects the second path.
            val next = ((input xor 0x5b or masked) shl 1) - ((input or 0x5b) and masked.inv())
            counter = next % 128
            val branch = next % 2
            continuation.items = result
            val label = continuation.position
            val outcome: Any?
            if (branch == 0) {
                val flipped = (0x7fffffff and label) or (label.inv() and Int.MIN_VALUE)
                val signBit = label and Int.MIN_VALUE
                continuation.position = (signBit and flipped) or (flipped xor signBit)
                outcome = BatchProcessor.processItems(continuation.description, null, null, continuation)
                1 / 0
            } else {
                // Sets the sign bit and keeps the low bits: label 1 becomes 0x80000001, and a
                // label that already has the bit set is unchanged.
                continuation.position = (label and Int.MIN_VALUE) or (label xor Int.MIN_VALUE)
                outcome = BatchProcessor.processItems(continuation.description, null, null, continuation)
            }
            return outcome
        }
    }
}
