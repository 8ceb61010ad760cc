/*
 * Gets the prefecture credential from CredentialsRepository, passing forceRefresh through, and
 * turns it into credential rows with PrefectureCredentialFactory.buildPrefectureResource, mapping
 * any building exception to an error Resource with code 500.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.PrefectureCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class CredentialPrefectureUseCase(
    val repository: CredentialsRepository,
    val credentialFactory: PrefectureCredentialFactory
) : UseCase() {

    suspend fun fetchCredential(forceRefresh: Boolean): Resource<List<CredentialRow>> {
        val apiResponse = repository.getCredentialPrefecture(forceRefresh)

        // The catch matches Exception only, so Error subclasses such as OutOfMemoryError are not
        // wrapped and still propagate to the caller.
        return try {
            credentialFactory.buildPrefectureResource(apiResponse)
        } catch (error: Exception) {
            Resource.error(500, Exception("[internal] Error parsing response: ${error.message}"))
        }
    }
}
