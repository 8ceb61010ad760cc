/*
 * Loads the free-pass data for one Son and builds its credential rows. The same Son is passed to
 * both the repository request and the factory, so the rows are built from that Son together with
 * the response.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.arch.features.credential.domain.model.Son
import com.soltario.mobile.feature.credentials.factory.SonFreePassCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class SonFreePassUseCase(
    private val repository: CredentialsRepository,
    private val sonFreePassFactory: SonFreePassCredentialFactory
) : UseCase() {
    suspend fun fetchSonFreePass(son: Son): Resource<List<CredentialRow>> {
        val resource = repository.getFreePassSon(son)

        // An exception from building the rows becomes a 500 error resource, while the repository
        // call sits outside the try and is not caught here.
        return try {
            sonFreePassFactory.buildFreePassCredential(resource, son)
        } catch (exception: Exception) {
            Resource.error(500, Exception("[internal] Error parsing response: ${exception.message}"))
        }
    }
}
