/*
 * Fetches the Covid19 Son record for one id from CredentialsRepository and has
 * SonCovid19CredentialFactory build credential rows from it, turning any exception raised while
 * building into an error Resource.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.SonCovid19CredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class Covid19SonUseCase(
    val repository: CredentialsRepository,
    val credentialFactory: SonCovid19CredentialFactory
) : UseCase() {

    suspend fun fetchCredential(id: String): Resource<List<CredentialRow>> {
        // This call sits outside the try, so a repository exception reaches the caller instead of
        // becoming an error Resource.
        val apiResource = repository.getCovid19Son(id)

        return try {
            credentialFactory.buildCovidCredential(apiResource)
        } catch (error: Exception) {
            Resource.error(500, Exception("[internal] Error parsing response: ${error.message}"))
        }
    }
}
