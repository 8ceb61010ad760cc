/*
 * Looks up CUD credential data for a given value and maps it to rows with the factory, turning any
 * exception thrown while mapping into a 500 error resource.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.SonCudCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class CUDSonUseCase(
    private val credentialsRepository: CredentialsRepository,
    private val sonCudCredentialFactory: SonCudCredentialFactory
) : UseCase() {

    suspend fun execute(value: String): Resource<List<CredentialRow>> {
        // The value is passed to the repository unchanged, and errors from this lookup are not
        // caught here.
        val response = credentialsRepository.getCUDSon(value)
        return try {
            sonCudCredentialFactory.buildCudCredential(response)
        } catch (e: Exception) {
            // If the exception has no message, the string template inserts the text null.
            Resource.error(500, Exception("[internal] Error parsing response: ${e.message}"))
        }
    }
}
