/*
 * Fetches one DNI's detail from the repository and converts it into credential rows.
 */
package com.soltario.mobile.arch.features.dni.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.dni.factory.DniDetailFactory
import com.soltario.mobile.arch.features.dni.repository.DniRepository
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class DniDetailUseCase(
    private val dniRepository: DniRepository,
    private val factory: DniDetailFactory
) : UseCase() {

    /**
     * Only the factory call sits in try, so a parsing exception becomes an error Resource with
     * code 500 and the cause's message, while repository exceptions propagate.
     */
    suspend fun detail(dni: String): Resource<List<CredentialRow>> {
        return dniRepository.dniDetail(dni).run {
            try {
                factory.toDetailResource(this)
            } catch (ex: Exception) {
                Resource.error(500, Exception("[internal] Error parsing response: ${ex.message}"))
            }
        }
    }

}
