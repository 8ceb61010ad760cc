/*
 * Fetches educational degrees from the repository, passing refresh straight through, and has
 * EducationalDegreesCredentialsFactory convert the resource into credential rows.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.EducationalDegreesCredentialsFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class EducationalDegreesCredentialsUseCase(
    val repository: CredentialsRepository,
    val factory: EducationalDegreesCredentialsFactory,
) : UseCase() {

    suspend fun execute(
        refresh: Boolean
    ): Resource<List<CredentialRow>> {
        return when (
            val resource = repository.getEducationalDegrees(
                refresh
            )
        ) {
            else -> try {
                // The factory receives the resource whatever its state; exceptions it throws are
                // caught here, while one from getEducationalDegrees is not.
                factory.toCredentialRows(resource)
            } catch (exception: Exception) {
                // A failure becomes an error Resource with code 500; an exception with a null
                // message yields text ending in ": null".
                Resource.error(
                    httpCode = 500,
                    exception = Exception("[internal] Error parsing response: ${exception.message}")
                )
            }
        }
    }
}
