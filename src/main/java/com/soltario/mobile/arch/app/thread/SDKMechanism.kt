/*
 * Runs the given suspending SDK call on the IO dispatcher and returns its result to the caller.
 */
package com.soltario.mobile.arch.app.thread

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SDKMechanism<M>(
    private val sdkCall: suspend () -> M,
) {
    suspend fun execute(): M {
        return withContext(Dispatchers.IO) {
            sdkCall()
        }
    }
}
