/*
 * Fetches the GBA public-lawyer response, passing isEveryone through unchanged, and hands it to
 * the PBA factory to build credential rows. If building throws, it returns an error resource
 * instead.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.PublicLawyersPBACredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class PublicLawyersGBAUseCase(
    private val repository: CredentialsRepository,
    private val gbaFactory: PublicLawyersPBACredentialFactory
) : UseCase() {
    suspend fun fetchPublicLawyersGba(isEveryone: Boolean = false): Resource<List<CredentialRow>> {
        val resource = repository.getPublicLawyersGBA(isEveryone)

        // Any exception from buildPbaRows is caught and reported as code 500 with an internal
        // prefix. The original exception object is not kept, only its message.
        return try {
            gbaFactory.buildPbaRows(resource)
        } catch (exception: Exception) {
            Resource.error(500, Exception("[internal] Error parsing response: ${exception.message}"))
        }
    }
}
