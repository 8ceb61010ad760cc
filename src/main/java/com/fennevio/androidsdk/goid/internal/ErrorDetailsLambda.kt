/*
 * Reports an error to an EventCallbackListener, reading its code and detail text from an
 * ErrorDetails object when the coroutine body runs. invoke(p1, p2) casts the scope and
 * continuation, and the private invoke creates a fresh instance bound to that continuation. The
 * new instance's invokeSuspend is resumed with Unit, sends Completed wrapping the GOIDError to
 * onTransferStatus, and returns Unit without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.Completed
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal final class ErrorDetailsLambda constructor(
    private val `$keyDeleteUseCase`: EventCallbackListener,
    private val `$keyRevokeUseCase`: ErrorDetails,
    `$completion`: Continuation<*>?
) : SuspendLambda(2, `$completion` as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    private var label: Int = 0

    private fun `invoke`(p1: CoroutineScope?, p2: Continuation<*>): Any? {
        val step = flowCounter + 59
        flowSeed = step % 128
        val parity = step % 2
        val result = (this.create(p1, p2) as ErrorDetailsLambda).invokeSuspend(Result.success(Unit))
        if (parity != 0) {
            67 / 0
        }
        return result
    }

    override fun create(value: Any?, `$completion`: Continuation<*>): Continuation<Unit> {
        // The copy carries both captured objects, so the listener and the ErrorDetails stay the
        // same across create calls.
        val lambda = ErrorDetailsLambda(this.`$keyDeleteUseCase`, this.`$keyRevokeUseCase`, `$completion`)
        val step = flowCounter + 109
        flowSeed = step % 128
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = flowCounter + 87
        flowSeed = step % 128
        val scope = p1 as CoroutineScope?
        val continuation = p2 as Continuation<*>
        if (step % 2 != 0) {
            this.`invoke`(scope, continuation)
            throw NullPointerException()
        }
        return this.`invoke`(scope, continuation)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // getErrorCode and getDetail are called here rather than at construction, so the reported
        // error reflects the ErrorDetails state at the moment the body runs.
        this.`$keyDeleteUseCase`.onTransferStatus(Completed(GOIDError(this.`$keyRevokeUseCase`.getErrorCode(),
            this.`$keyRevokeUseCase`.getDetail())))
        val step = flowCounter + 119
        flowSeed = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return Unit
    }

    companion object {
        /**
         * These counters live in the companion and are shared by all instances; every write to
         * them is taken modulo 128.
         */
        private var flowCounter: Int = 1
        private var flowSeed: Int = 0
    }
}
