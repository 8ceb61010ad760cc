package com.soltario.mobile.arch.features.sons.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.sons.SonsRepository
import com.soltario.mobile.arch.features.sons.domain.model.Sons
import com.soltario.mobile.arch.features.sons.repository.mapper.SonsFactory
import org.koin.core.annotation.Factory

@Factory
class SonsUseCase(
    private val repository: SonsRepository,
    private val factory: SonsFactory
) : UseCase() {

    /**
     * Mapping failures of the fetched response become a 500 error instead of escaping to the
     * caller.
     */
    suspend fun sons(): Resource<Sons> {
        // Called outside the try, so exceptions thrown by the repository itself are not caught
        // here.
        val response = repository.sons()
        return try {
            factory.mapResource(response)
        } catch (e: Exception) {
            Resource.error<Sons>(500, Exception("[internal] Error parsing response: ${e.message}"))
        }
    }
}
