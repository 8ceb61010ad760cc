/*
 * Makes the same getEducationalDegrees call as EducationalDegreesCredentialsUseCase, with refresh
 * forwarded, but builds rows with EducationalDegreesCredentialFactory, so the two differ only in
 * which factory shapes the rows.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.EducationalDegreesCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class EducationalDegreesUseCase(
    val repository: CredentialsRepository,
    val factory: EducationalDegreesCredentialFactory,
) : UseCase() {

    suspend fun execute(
        refresh: Boolean
    ): Resource<List<CredentialRow>> {
        // No branch filters the resource, so error results also go to toCredentialRows, and only
        // that call sits inside the try.
        return when (
            val resource = repository.getEducationalDegrees(
                refresh
            )
        ) {
            else -> try {
                factory.toCredentialRows(resource)
            } catch (exception: Exception) {
                Resource.error(
                    httpCode = 500,
                    exception = Exception("[internal] Error parsing response: ${exception.message}")
                )
            }
        }
    }
}
