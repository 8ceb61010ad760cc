/*
 * Reads the Enacom RAF credential from CredentialsRepository and converts it to credential rows
 * with EnacomRafCredentialFactory.toCredentialRows, wrapping conversion exceptions into an error
 * Resource with code 500.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.EnacomRafCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class CredentialEnacomRafUseCase(
    val repository: CredentialsRepository,
    val credentialFactory: EnacomRafCredentialFactory
) : UseCase() {

    /**
     * forceRefresh goes to the repository unchanged; this class adds no caching or state of its
     * own.
     */
    suspend fun fetchCredential(forceRefresh: Boolean): Resource<List<CredentialRow>> {
        val apiResource = repository.getCredentialEnacomRaf(forceRefresh)

        return try {
            // Only exceptions thrown here are caught; the repository call above runs outside the
            // try and can still throw.
            credentialFactory.toCredentialRows(apiResource)
        } catch (error: Exception) {
            Resource.error(500, Exception("[internal] Error parsing response: ${error.message}"))
        }
    }

}
