/*
 * Fetches the turns list from the repository and maps it in one of two ways. Execute builds home
 * items, and turns builds credential rows. Each call fetches again, and a mapping exception
 * becomes an error Resource with code 500.
 */
package com.soltario.mobile.arch.features.turns.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.turns.repository.TurnsRepository
import com.soltario.mobile.arch.features.turns.repository.mapper.TurnsFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class TurnsUseCase(
    private val repository: TurnsRepository,
    private val factory: TurnsFactory
) : UseCase() {

    suspend fun execute(): Resource<Any?> {
        // Repository exceptions are outside the try and reach the caller.
        val response = repository.turns()
        return try {
            // This calls the TurnsFactory type itself, not the injected factory instance that
            // turns() uses.
            TurnsFactory.toHomeItems(response)
        } catch (e: Exception) {
            return Resource.error(500, Exception("[internal] Error parsing response: ${e.message}"))
        }
    }

    suspend fun turns(): Resource<List<CredentialRow>> {
        val response = repository.turns()
        return try {
            factory.toTurnRows(response)
        } catch (e: Exception) {
            return Resource.error(500, Exception("[internal] Error parsing response: ${e.message}"))
        }
    }

}
