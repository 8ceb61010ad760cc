/*
 * Exposes the sons feature to callers. Listing fetches from the repository and turns the result
 * into credential rows through the factory, while adding and removing by dni pass straight to the
 * repository.
 */
package com.soltario.mobile.arch.features.sons.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.sons.SonsRepository
import com.soltario.mobile.arch.features.sons.domain.model.Sons
import com.soltario.mobile.arch.features.sons.repository.mapper.SonsFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class SonsUseCase(
    private val repository: SonsRepository,
    private val factory: SonsFactory
) : UseCase() {

    suspend fun sons(): Resource<List<CredentialRow>> {
        // The repository call sits outside the try, so only exceptions thrown while mapping become
        // a 500 error with an internal parsing message.
        val response = repository.sons()
        return try {
            factory.mapResource(response)
        } catch (e: Exception) {
            Resource.error(500, Exception("[internal] Error parsing response: ${e.message}"))
        }
    }

    suspend fun associateSon(dni: String) = repository.sonAdd(dni)

    suspend fun deleteSon(dni: String) = repository.sonDelete(dni)
}
