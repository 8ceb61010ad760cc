/*
 * Fetches the CMA credential and builds rows from it, with one flag steering the request and
 * another steering the row building. A mapping exception becomes a 500 error resource.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.CMACredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class CmaCredentialUseCase(
    private val credentialsRepository: CredentialsRepository,
    private val cmaCredentialFactory: CMACredentialFactory
) : UseCase() {

    suspend fun execute(withPhoto: Boolean, isRetry: Boolean): Resource<List<CredentialRow>> {
        // Only isRetry reaches the repository, while withPhoto is applied afterwards in the
        // factory.
        val response = credentialsRepository.getCMACredential(isRetry)
        return try {
            cmaCredentialFactory.buildRows(response, withPhoto)
        } catch (e: Exception) {
            Resource.error(500, Exception("[internal] Error parsing response: ${e.message}"))
        }
    }
}
