/*
 * Fetches Anmac credential data from the repository and turns it into display rows through the
 * factory, so that a mapping failure reaches the caller as an error resource instead of an
 * exception.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.AnmacCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class AnmacUseCase(
    private val credentialsRepository: CredentialsRepository,
    private val anmacCredentialFactory: AnmacCredentialFactory
) : UseCase() {

    suspend fun execute(flag: Boolean): Resource<List<CredentialRow>> {
        // This call sits outside the try, so a failure in the repository propagates to the caller
        // rather than becoming a 500 resource.
        val response = credentialsRepository.getAnmacCredentials(flag)
        return try {
            anmacCredentialFactory.toCredentialResource(response)
        } catch (e: Exception) {
            Resource.error(500, Exception("[internal] Error parsing response: ${e.message}"))
        }
    }
}
