/*
 * Requests the CABA notary credential from CredentialsRepository and has
 * NotaryCABACredentialFactory build the credential rows Resource from it, replacing any exception
 * thrown during building with an error Resource with code 500.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.NotaryCABACredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class CredentialNotaryCABAUseCase internal constructor(
    val repository: CredentialsRepository,
    private val credentialFactory: NotaryCABACredentialFactory
) : UseCase() {

    suspend fun fetchCredential(forceRefresh: Boolean): Resource<List<CredentialRow>> {
        // A repository exception is not caught, because this call precedes the try.
        val apiResponse = repository.getCredentialNotaryCABA(forceRefresh)

        return try {
            credentialFactory.buildCredentialResource(apiResponse)
        } catch (error: Exception) {
            Resource.error(500, Exception("[internal] Error parsing response: ${error.message}"))
        }
    }
}
