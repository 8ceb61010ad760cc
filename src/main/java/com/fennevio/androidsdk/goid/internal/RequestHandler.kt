/*
 * Declares three callbacks an implementer provides to receive a Request, any object, or a
 * Completed.
 */
package com.fennevio.androidsdk.goid.internal

import com.fennevio.androidsdk.goid.Completed
import com.fennevio.androidsdk.goid.Request

internal interface RequestHandler {
    fun handleRequest(request: Request)
    fun handleObject(obj: Any)
    fun handleCompleted(completed: Completed)
}
