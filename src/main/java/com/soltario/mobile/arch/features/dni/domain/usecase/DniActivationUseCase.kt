/*
 * Downloads documents through the repository and maps them into list items, turning mapping
 * failures into an error result.
 */
package com.soltario.mobile.arch.features.dni.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.dni.factory.DniFactory
import com.soltario.mobile.arch.features.dni.repository.DniRepository
import com.soltario.mobile.feature.dni.adapter.DniItems
import org.koin.core.annotation.Factory

@Factory
class DniActivationUseCase(
    val repository: DniRepository,
    private val factory: DniFactory
) : UseCase() {

    /**
     * force goes to the repository and ticketId to the factory; only the mapping is guarded, so
     * exceptions from the download itself still propagate.
     */
    suspend fun downloadDocuments(force: Boolean, ticketId: Int): Resource<List<DniItems>> {
        return repository.downloadDocuments(force).run {
            try {
                factory.mapDniList(this, ticketId)
            } catch (ex: Exception) {
                Resource.error(500, Exception("[internal] Error parsing response: ${ex.message}"))
            }
        }
    }

}
