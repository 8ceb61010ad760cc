/*
 * Fetches the nautical credential response, passing the caller's refresh flag straight to the
 * repository, and has the factory convert it into a resource of credential rows.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.NauticalCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory
import unnamed.BuildHelpers

@Factory
class NauticalCredentialUseCase(
    private val repository: CredentialsRepository,
    private val factory: NauticalCredentialFactory
) : UseCase() {

    suspend fun execute(forceRefresh: Boolean): Resource<List<CredentialRow>> {
        val response = repository.getNauticalCredential(forceRefresh)
        return try {
            factory.buildNauticalResource(response)
        } catch (exception: Exception) {
            // A build failure becomes a 500 error whose exception carries only the fixed prefix
            // joined with the original message; the original exception is not attached as its
            // cause.
            Resource.error(500, Exception(BuildHelpers.combine("[internal] Error parsing response: ", exception.message)))
        }
    }
}
