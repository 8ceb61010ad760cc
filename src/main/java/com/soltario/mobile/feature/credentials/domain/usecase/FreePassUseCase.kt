/*
 * Retrieves the free pass credential, with refresh passed through to the repository, and maps it
 * to CredentialRow items via the factory, wrapping any row-building failure in an error Resource.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.FreePassCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class FreePassUseCase(
    val repository: CredentialsRepository,
    val factory: FreePassCredentialFactory,
) : UseCase() {

    suspend fun execute(
        refresh: Boolean
    ): Resource<List<CredentialRow>> {
        return when (
            val resource = repository.getFreePass(
                refresh
            )
        ) {
            else -> try {
                factory.buildRows(resource)
            } catch (exception: Exception) {
                // Code 500 marks a local parsing failure; for example, an exception with message
                // "bad date" gives "[internal] Error parsing response: bad date".
                Resource.error(
                    httpCode = 500,
                    exception = Exception("[internal] Error parsing response: ${exception.message}")
                )
            }
        }
    }
}
