/*
 * Receives PendingCallbackState values, such as Started or Completed, during pending provisioning.
 */
package com.fennevio.androidsdk.goid.interfaces

interface GoIDCallbackState {
    fun pendingProvisioning(pendingCallbackState: PendingCallbackState)
}
