// ContinuationImpl and Result.value are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.fennevio.androidsdk.goid.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Carries the resume result and label for ResponseHandler.dispatch, which is re-entered with this
 * continuation each time the coroutine resumes.
 */
internal class ResponseHandlerDispatchContinuation(private val listener: ResponseHandler, continuation: Continuation<Any?>?): ContinuationImpl(continuation) {
    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(outcome: Result<Any?>): Any? = dispatch(arrayOf<Any?>(this, outcome.value), 1279563752, -1279563752, System.identityHashCode(this))

    companion object {
        @JvmStatic
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            // The three int arguments are not read here, so every call goes straight to resume.
            return resume(os)
        }

        private fun resume(os: Array<Any?>): Any? {
            val continuation = os[0] as ResponseHandlerDispatchContinuation
            continuation.result = os[1]
            // Setting the sign bit marks the label as a resume before control re-enters
            // ResponseHandler.dispatch with the listener and this continuation.
            continuation.label = continuation.label or Int.MIN_VALUE
            return ResponseHandler.dispatch(arrayOf<Any?>(continuation.listener, continuation), 380808707, -380808707, System.currentTimeMillis().toInt())
        }
    }
}
