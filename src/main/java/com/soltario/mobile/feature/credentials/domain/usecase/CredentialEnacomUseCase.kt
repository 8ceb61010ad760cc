/*
 * Obtains the Enacom credential from CredentialsRepository and hands it to
 * EnacomCredentialFactory.toCredentialRows, so callers receive either the rows or an error
 * Resource with code 500 when conversion throws.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.EnacomCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class CredentialEnacomUseCase(
    val repository: CredentialsRepository,
    val credentialFactory: EnacomCredentialFactory
) : UseCase() {

    suspend fun fetchCredential(forceRefresh: Boolean): Resource<List<CredentialRow>> {
        val apiResource = repository.getCredentialEnacom(forceRefresh)

        return try {
            credentialFactory.toCredentialRows(apiResource)
        } catch (error: Exception) {
            // The internal prefix in the message marks failures from building rows, not from the
            // repository request.
            Resource.error(500, Exception("[internal] Error parsing response: ${error.message}"))
        }
    }

}
