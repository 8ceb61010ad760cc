/*
 * Loads the driver license credential from the repository, forwarding the refresh flag unchanged,
 * and hands the result to the factory to build display rows, so callers get a Resource of rows.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.DriverLicenseCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory

@Factory
class DriverLicenseUseCase(
    val repository: CredentialsRepository,
    val factory: DriverLicenseCredentialFactory,
) : UseCase() {

    suspend fun execute(
        refresh: Boolean
    ): Resource<List<CredentialRow>> {
        // Every resource reaches the factory, since the when has only an else branch; just
        // buildRows is guarded, so exceptions from getDriverLicense still propagate.
        return when (
            val resource = repository.getDriverLicense(
                refresh
            )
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
