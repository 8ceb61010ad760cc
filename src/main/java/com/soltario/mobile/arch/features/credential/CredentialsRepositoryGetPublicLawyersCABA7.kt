/*
 * Requests the public lawyers association data remotely and returns the Resource unchanged; the
 * refresh flag is fixed at construction, so each refresh value needs its own instance.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.credential.domain.model.PublicLawyersAssociationCapFed

internal class CredentialsRepositoryGetPublicLawyersCABA7(
    private val repository: CredentialsRepository,
    private val refresh: Boolean,
) : suspend () -> Resource<PublicLawyersAssociationCapFed> {
    override suspend operator fun invoke(): Resource<PublicLawyersAssociationCapFed> {
        return repository.remoteDataSource.getPublicLawyersCABA(refresh)
    }
}
