// SuspendLambda and Result.throwOnFailure are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.fennevio.androidsdk.goid.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * A two-argument suspend lambda that runs TaskRunner.run with the captured executor, input and
 * config when it is invoked with a scope and a continuation.
 */
internal class ResponseHandlerTaskLambda(private var executor: TaskRunner, private var input: TaskInput, private var config: TaskConfig, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    private var label: Int = 0

    /**
     * Each call goes through create, so a fresh copy with the same captured values runs instead of
     * this instance.
     */
    private fun start(scope: CoroutineScope, continuation: Continuation<TaskResult?>): Any? = (create(scope, continuation) as ResponseHandlerTaskLambda).invokeSuspend(Result.success(Unit))

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<TaskResult?>
        return start(scope, continuation)
    }

    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return ResponseHandlerTaskLambda(executor, input, config, continuation as Continuation<Any?>) as Continuation<Unit>
    }

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // A failed resume is rethrown here before the task starts. Otherwise TaskRunner.run is
        // called directly and its result is returned, with no suspension point, so label stays 0.
        outcome.throwOnFailure()
        val args = arrayOf<Any?>(executor, input, config)
        return TaskRunner.run(args, -22998608, 22998609, System.identityHashCode(executor)) as TaskResult?
    }

}
