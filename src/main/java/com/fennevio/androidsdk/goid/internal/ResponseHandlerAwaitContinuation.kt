// ContinuationImpl and Result.value are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.fennevio.androidsdk.goid.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Stores the locals, result and label of ResponseHandler.awaitResult across suspensions, so each
 * resume passes this same object back into that function.
 */
internal class ResponseHandlerAwaitContinuation(private val listener: ResponseHandler, continuation: Continuation<Any?>?): ContinuationImpl(continuation) {
    // Locals kept across suspension points.
    var savedState: Any? = null

    var savedValue: Any? = null

    var result: Any? = null

    var label: Int = 0

    /**
     * outcome.value is the raw stored value, so a failed Result arrives as its internal failure
     * wrapper rather than as a thrown exception.
     */
    public override fun invokeSuspend(outcome: Result<Any?>): Any? = dispatch(arrayOf<Any?>(this, outcome.value), 538461173, -538461173, System.identityHashCode(this))

    companion object {
        @JvmStatic
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            val continuation = os[0] as ResponseHandlerAwaitContinuation
            continuation.result = os[1]
            // Setting the sign bit follows the coroutine convention that marks the label as a
            // resume before awaitResult is re-entered.
            continuation.label = continuation.label or Int.MIN_VALUE
            return ResponseHandler.awaitResult(continuation.listener, continuation)
        }
    }
}
