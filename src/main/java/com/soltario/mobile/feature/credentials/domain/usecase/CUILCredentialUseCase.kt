/*
 * Fetches the CUIL credential and converts it into rows through the factory, so that a parsing
 * exception comes back as a 500 error resource.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.CuilCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class CUILCredentialUseCase(
    private val credentialsRepository: CredentialsRepository,
    private val cuilCredentialFactory: CuilCredentialFactory
) : UseCase() {

    suspend fun execute(): Resource<List<CredentialRow>> {
        // Any exception from this fetch is not caught by the try below.
        val response = credentialsRepository.getCUILCredential()
        return try {
            cuilCredentialFactory.buildRows(response)
        } catch (e: Exception) {
            Resource.error(500, Exception("[internal] Error parsing response: ${e.message}"))
        }
    }
}
