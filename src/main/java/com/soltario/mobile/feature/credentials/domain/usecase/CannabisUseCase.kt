/*
 * Exposes two ways to read the same cannabis response: a list mapping and a single mapping. Each
 * method makes its own repository call, so calling both fetches the data twice.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.CannabisCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class CannabisUseCase(
    private val credentialsRepository: CredentialsRepository,
    private val cannabisCredentialFactory: CannabisCredentialFactory
) : UseCase() {

    /**
     * Builds the rows with the factory's mapList, whereas execute uses map on an identical
     * response.
     */
    suspend fun credentials(): Resource<List<CredentialRow>> {
        val response = credentialsRepository.getCannabis()
        return try {
            cannabisCredentialFactory.mapList(response)
        } catch (e: Exception) {
            Resource.error(500, Exception("[internal] Error parsing response: ${e.message}"))
        }
    }

    /**
     * Repeats the fetch rather than reusing the one from credentials, because no response is kept
     * between calls.
     */
    suspend fun execute(): Resource<List<CredentialRow>> {
        val response = credentialsRepository.getCannabis()
        return try {
            cannabisCredentialFactory.map(response)
        } catch (e: Exception) {
            Resource.error(500, Exception("[internal] Error parsing response: ${e.message}"))
        }
    }
}
