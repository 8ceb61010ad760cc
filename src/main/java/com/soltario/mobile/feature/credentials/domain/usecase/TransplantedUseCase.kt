/*
 * Takes no input: it fetches the transplanted data from the repository and converts it into
 * credential rows through the factory. Callers receive a Resource unless the repository call
 * itself throws.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.TransplantedCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class TransplantedUseCase(
    private val repository: CredentialsRepository,
    private val transplantedFactory: TransplantedCredentialFactory
) : UseCase() {
    suspend fun fetchTransplanted(): Resource<List<CredentialRow>> {
        val resource = repository.getTransplanted()

        // The factory's own Resource is returned as is. The catch only handles exceptions the
        // factory throws, mapping them to code 500.
        return try {
            transplantedFactory.buildTransplantedRows(resource)
        } catch (exception: Exception) {
            Resource.error(500, Exception("[internal] Error parsing response: ${exception.message}"))
        }
    }
}
