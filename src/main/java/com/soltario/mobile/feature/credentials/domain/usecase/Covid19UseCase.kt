/*
 * Loads the Covid19 record from CredentialsRepository, with no id or refresh argument, and maps it
 * into credential rows with Covid19CredentialFactory.map, so callers get either those rows or an
 * error Resource.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.Covid19CredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class Covid19UseCase(
    val repository: CredentialsRepository,
    val credentialFactory: Covid19CredentialFactory
) : UseCase() {

    suspend fun fetchCredential(): Resource<List<CredentialRow>> {
        val apiResource = repository.getCovid19()

        return try {
            val credentialCovid19 = credentialFactory.map(apiResource)
            credentialCovid19
        } catch (error: Exception) {
            // Any mapping failure gets code 500; a null error.message makes the Kotlin string
            // template write the text null after the colon.
            Resource.error(500, Exception("[internal] Error parsing response: ${error.message}"))
        }
    }
}
