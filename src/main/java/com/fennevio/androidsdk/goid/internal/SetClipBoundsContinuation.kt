/*
 * Resumes a suspended SuspendOperation call. The coroutine runtime calls invokeSuspend, which
 * passes this continuation and the raw result through the companion dispatch to resumeOperation.
 * That method stores the result in delayMillis, sets the sign bit of flags, and re-enters
 * SuspendOperation.dispatch with the operation and this continuation, which carries that state.
 * The file-level suppression lets invokeSuspend read Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.fennevio.androidsdk.goid.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that holds the state of a suspended [SuspendOperation] call
 * and resumes it through [SuspendOperation.dispatch].
 */
@Suppress("UNCHECKED_CAST")
internal class SetClipBoundsContinuation(
    private val operation: SuspendOperation,
    continuation: Continuation<in SetClipBoundsContinuation>?
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    @JvmField
    var timeUnit: Any? = null
    @JvmField
    var delayMillis: Any? = null
    @JvmField
    var threadPoolExecutor: Any? = null
    @JvmField
    var flags: Int = 0
    @JvmField
    var scheduledThreadPoolExecutor: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val valueOf = dispatch(
            arrayOf(
                this,
                result.value
            ), 1773483428, -1773483428, System.identityHashCode(this)
        )
        return valueOf
    }

    companion object {
        private var state = 1
        private var counter = 0

        private fun resumeOperation(args: Array<Any?>): Any? {
            val continuation = args[0] as SetClipBoundsContinuation
            val result = args[1]
            val current = counter
            // Adds 3 to counter, because x xor 3 plus twice (x and 3) equals x + 3. With counter
            // at 0, next is 3, so parity is 1 and state becomes 3.
            val next = (current xor 3) - (-(-((current and 3) shl 1))).inv() - 1
            state = next % 128
            val parity = next % 2
            continuation.delayMillis = result
            // flags holds the label. Both branches below set its sign bit: the first does it
            // directly, and the second flips the bit into toggled and then combines it back.
            val label = continuation.flags
            if (parity != 0) {
                // Set the sign bit of the label before resuming
                continuation.flags = (label and Int.MIN_VALUE) or (label xor Int.MIN_VALUE)
                return SuspendOperation.dispatch(
                    arrayOf(continuation.operation, continuation), 1580996491, -1580996489,
                    System.currentTimeMillis().toInt()
                )
            }
            val toggled = (0x7fffffff and label) or (label.inv() and Int.MIN_VALUE)
            val signBit = label and Int.MIN_VALUE
            continuation.flags = (signBit and toggled) or (toggled xor signBit)
            SuspendOperation.dispatch(
                arrayOf(continuation.operation, continuation), 1580996491, -1580996489,
                System.currentTimeMillis().toInt()
            )
            throw NullPointerException()
        }

        /**
         * key, offset and stamp are ignored. Only args reaches resumeOperation, which expects the
         * continuation at index 0 and the result at index 1.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun dispatch(
            args: Array<Any?>,
            key: Int,
            offset: Int,
            stamp: Int
        ): Any? {
            return resumeOperation(args)
        }
    }
}
