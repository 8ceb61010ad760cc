/*
 * Loads the ART credential from the repository and has ARTCredentialFactory build credential rows
 * from that Resource, so callers get either rows or an error Resource.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.ARTCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class ARTCredentialUseCase(
    private val repository: CredentialsRepository,
    private val factory: ARTCredentialFactory,
) : UseCase() {
    suspend fun execute() : Resource<List<CredentialRow>> {
        val resource = repository.getART()
        // Any exception from the factory becomes an error with code 500 and a message prefixed
        // with [internal]. Failures inside repository.getART() are not caught here.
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
