/*
 * Receives EventCallbackState updates from GoIDManager's eventAction and listener-based inputData
 * calls.
 */
package com.fennevio.androidsdk.goid.interfaces

import com.fennevio.androidsdk.goid.EventCallbackState

interface EventCallbackListener {

    fun onTransferStatus(eventCallbackState: EventCallbackState)

}
