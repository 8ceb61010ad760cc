/*
 * Loads the jobs credential and converts it to rows with JobsCredentialFactory; an exception from
 * getJobs is left to the caller, while one from buildRows turns into an error Resource.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.JobsCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class JobsCredentialUseCase(
    val repository: CredentialsRepository,
    val factory: JobsCredentialFactory,
) : UseCase() {

    /**
     * Takes no refresh argument; the when's lone else branch sends every resource on to the
     * factory.
     */
    suspend fun execute(
    ): Resource<List<CredentialRow>> {
        return when (
            val resource = repository.getJobs()
        ) {
            else -> try {
                factory.buildRows(resource)
            } catch (exception: Exception) {
                Resource.error(
                    httpCode = 500,
                    exception = Exception("[internal] Error parsing response: ${exception.message}")
                )
            }
        }
    }
}
