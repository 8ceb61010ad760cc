/*
 * Loads Anmac credentials, with the caller choosing whether to fetch from the API, and turns the
 * response into credential rows through AnmacCredentialsFactory.buildRows.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.AnmacCredentialsFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class AnmacCredentialsUseCase(
    private val repository: CredentialsRepository,
    private val factory: AnmacCredentialsFactory,

    ) : UseCase() {
    suspend fun execute(fetchFromApi: Boolean) : Resource<List<CredentialRow>> {
        // The fetchFromApi parameter is passed to the repository to choose whether to refresh from the API.
        val resource = repository.getAnmacCredentials(fetchFromApi)
        // Exceptions from buildRows become an error Resource with code 500 and an [internal]
        // message carrying the original text, so the caller receives a Resource rather than an
        // exception. Repository exceptions are not caught.
        return try {
            factory.buildRows(resource)
        } catch (e: Exception) {
            Resource.error(
                httpCode = 500,
                exception = Exception("[internal] Error parsing response: ${e.message}")
            )
        }
    }
}
