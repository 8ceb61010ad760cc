/*
 * Loads the vehicles announcement response from the credentials repository and has the factory
 * build a resource of credential rows from it, turning any failure during building into an error
 * resource.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.MyVehiclesAnnouncementFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory
import unnamed.BuildHelpers

@Factory
class MyVehiclesAnnouncementUseCase(
    private val repository: CredentialsRepository,
    private val factory: MyVehiclesAnnouncementFactory
) : UseCase() {

    suspend fun execute(): Resource<List<CredentialRow>> {
        // This call runs before the try block, so an exception thrown while fetching reaches the
        // caller rather than becoming an error resource.
        val response = repository.getMyVehiclesAnnouncement()
        return try {
            factory.buildRows(response)
        } catch (exception: Exception) {
            Resource.error(500, Exception(BuildHelpers.combine("[internal] Error parsing response: ", exception.message)))
        }
    }
}
