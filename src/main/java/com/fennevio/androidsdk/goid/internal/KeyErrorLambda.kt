/*
 * Sends a key error to an EventCallbackListener from a coroutine. invoke(p1, p2) casts its
 * arguments and calls the private invoke, which builds a new instance with create, bound to the
 * given continuation. It then runs that instance's invokeSuspend with Result.success(Unit). The
 * body notifies onTransferStatus with Completed wrapping a GOIDError made from
 * ErrorCodes.keyError, and returns Unit without ever suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.Completed
import com.fennevio.androidsdk.goid.error.GOIDError
import com.fennevio.androidsdk.goid.interfaces.EventCallbackListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal final class KeyErrorLambda constructor(
    private val `$keyDeleteUseCase`: EventCallbackListener,
    `$completion`: Continuation<*>?
) : SuspendLambda(2, `$completion` as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    private var label: Int = 0

    private fun `invoke`(p1: CoroutineScope?, p2: Continuation<*>): Any? {
        val step = flowCounter + 45
        flowSeed = step % 128
        val parity = step % 2
        // create is declared to return Continuation<Unit>, so this cast back to KeyErrorLambda is
        // needed to reach invokeSuspend on the new instance.
        val lambda = this.create(p1, p2) as KeyErrorLambda
        val unit = Result.success(Unit)
        if (parity != 0) {
            lambda.invokeSuspend(unit)
            throw NullPointerException()
        }
        val result = lambda.invokeSuspend(unit)
        val next = flowSeed + 35
        flowCounter = next % 128
        return result
    }

    override fun create(value: Any?, `$completion`: Continuation<*>): Continuation<Unit> {
        val lambda = KeyErrorLambda(this.`$keyDeleteUseCase`, `$completion`)
        val step = flowSeed + 51
        flowCounter = step % 128
        if (step % 2 == 0) {
            88 / 0
        }
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = flowCounter + 49
        flowSeed = step % 128
        val result = this.`invoke`(p1 as CoroutineScope?, p2 as Continuation<*>)
        val next = flowCounter + 29
        flowSeed = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed Result is rethrown here, before the listener is told anything.
        result.getOrThrow()
        this.`$keyDeleteUseCase`.onTransferStatus(Completed(GOIDError(ErrorCodes.keyError)))
        val step = flowSeed + 85
        flowCounter = step % 128
        return Unit
    }

    companion object {
        /**
         * flowCounter and flowSeed are companion state shared by all instances, and each update to
         * them is taken modulo 128.
         */
        private var flowCounter: Int = 1
        private var flowSeed: Int = 0
    }
}
