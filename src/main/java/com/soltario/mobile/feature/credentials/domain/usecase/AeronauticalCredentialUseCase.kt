/*
 * Fetches the aeronautical credential, passing forceRefresh straight to the repository, and maps
 * the result to credential rows through AeronauticalCredentialFactory.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.AeronauticalCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class AeronauticalCredentialUseCase(
    private val repository: CredentialsRepository,
    private val factory: AeronauticalCredentialFactory,
) : UseCase() {
    suspend fun execute(forceRefresh: Boolean) : Resource<List<CredentialRow>> {
        val resource = repository.getAeronauticalCredential(forceRefresh)
        // A factory exception is reported as an error Resource with code 500 whose message keeps
        // the original exception's message. The repository call sits outside the try, so its
        // exceptions propagate to the caller.
        return try {
            factory.toCredentialResource(resource)
        } catch (e: Exception) {
            Resource.error(
                httpCode = 500,
                exception = Exception("[internal] Error parsing response: ${e.message}")
            )
        }
    }
}
