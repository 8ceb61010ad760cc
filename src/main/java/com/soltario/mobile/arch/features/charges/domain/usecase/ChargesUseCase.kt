/*
 * Fetches charges data through the repository, maps it into credential rows, and exposes the
 * result as a flow. An exception thrown while fetching or mapping becomes an error resource
 * instead of propagating to the collector.
 */
package com.soltario.mobile.arch.features.charges.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.charges.repository.ChargesRepository
import com.soltario.mobile.feature.credentials.factory.ChargesFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Factory

@Factory
class ChargesUseCase(
    private val repository: ChargesRepository,
    private val chargesFactory: ChargesFactory
) : UseCase() {

    private suspend fun fetchCharges(): Resource<List<CredentialRow>> {
        return try {
            // The repository call and the mapping both run inside the try, so a failure in either
            // gives the same error.
            chargesFactory.map(repository.getChargesInfo())
        } catch (e: Exception) {
            // Only the original message text is carried over, because the caught exception itself
            // is not attached as a cause.
            Resource.error(500, Exception("[internal] Error parsing response: ${e.message}"))
        }
    }

    /**
     * Cold flow: each collection runs a fresh fetch, emits exactly one value, then completes.
     */
    fun execute(): Flow<Resource<List<CredentialRow>>> = flow {
        emit(fetchCharges())
    }
}
