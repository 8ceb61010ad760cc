/*
 * Declares the manager operations: sending byte data or action strings with a listener or
 * callback, running synchronous string queries, and cancelling all event actions.
 */
package com.fennevio.androidsdk.goid.interfaces

interface GoIDManager {
    fun cancelAllEventActions()
    fun inputData(data: ByteArray, eventCallbackListener: EventCallbackListener)
    fun eventAction(actionString: String, eventCallbackListener: EventCallbackListener)
    fun query(queryString:String):String
    fun inputData(data: ByteArray, callback: Callback)
}
