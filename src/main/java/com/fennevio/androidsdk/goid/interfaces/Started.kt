/*
 * Marks that provisioning has started; as a plain class with no data, its equality is by identity.
 */
package com.fennevio.androidsdk.goid.interfaces

class Started : PendingCallbackState()
