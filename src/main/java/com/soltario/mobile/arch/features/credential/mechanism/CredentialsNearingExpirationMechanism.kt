/*
 * Wraps the credentialExpired result, possibly null, in a success Resource on Dispatchers.IO; it
 * never builds an error itself.
 */
package com.soltario.mobile.arch.features.credential.mechanism

import com.soltario.mobile.arch.app.commons.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CredentialsNearingExpirationMechanism<Credential>(
    private val credentialExpired: suspend () -> Credential?,
) {

    suspend fun execute(): Resource<*> = withContext(Dispatchers.IO) {
        Resource.success(credentialExpired())
    }
}
