/*
 * Gets the organ donation credential response from the repository and lets the factory turn it
 * into a resource of credential rows, reporting build failures as an error resource.
 */
package com.soltario.mobile.feature.credentials.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.app.commons.UseCase
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.feature.credentials.factory.OrganDonationCredentialFactory
import com.soltario.mobile.feature.credentials.model.CredentialRow
import org.koin.core.annotation.Factory
import unnamed.BuildHelpers

/**
 * Annotated for Koin as a factory, so each injection receives a new instance built with the
 * repository and factory it is given.
 */
@Factory
class OrganDonationUseCase(
    private val repository: CredentialsRepository,
    private val factory: OrganDonationCredentialFactory
) : UseCase() {

    suspend fun execute(): Resource<List<CredentialRow>> {
        val response = repository.getOrganDonationCredential()
        return try {
            factory.buildOrganDonationResource(response)
        } catch (exception: Exception) {
            Resource.error(500, Exception(BuildHelpers.combine("[internal] Error parsing response: ", exception.message)))
        }
    }
}
