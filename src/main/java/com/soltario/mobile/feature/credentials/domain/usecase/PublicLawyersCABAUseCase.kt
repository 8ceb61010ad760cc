/*
 * Fetches the CABA public-lawyer response from the repository, then has the factory turn it into
 * credential rows. If the factory throws, the exception is folded into an error resource.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.PublicLawyersCABACredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class PublicLawyersCABAUseCase(
    private val repository: CredentialsRepository,
    private val cabaFactory: PublicLawyersCABACredentialFactory
) : UseCase() {
    suspend fun fetchPublicLawyersCaba(isEveryone: Boolean = false): Resource<List<CredentialRow>> {
        val resource = repository.getPublicLawyersCABA(isEveryone)

        // Only the factory step is inside the try, so an exception from the repository still
        // reaches the caller. A parsing failure becomes code 500 that keeps just its message.
        return try {
            cabaFactory.buildCabaRows(resource)
        } catch (exception: Exception) {
            Resource.error(500, Exception("[internal] Error parsing response: ${exception.message}"))
        }
    }
}
