/*
 * Loads criminal records from CredentialsRepository with no arguments and builds credential rows
 * from them with CriminalRecordsCredentialFactory.buildRows; an exception while building becomes
 * an error Resource with code 500.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.CriminalRecordsCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class CriminalRecordsCredentialUseCase(
    val repository: CredentialsRepository,
    val credentialFactory: CriminalRecordsCredentialFactory
) : UseCase() {

    suspend fun fetchCredential(): Resource<List<CredentialRow>> {
        // Outside the try, so an exception from the repository propagates to the caller unwrapped.
        val apiResource = repository.getCriminalRecords()

        return try {
            val credentialCovid19 = credentialFactory.buildRows(apiResource)
            credentialCovid19
        } catch (error: Exception) {
            // Code 500 is fixed; every kind of building failure gets the same code and differs
            // only in its message.
            Resource.error(500, Exception("[internal] Error parsing response: ${error.message}"))
        }
    }
}
