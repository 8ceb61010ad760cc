package com.soltario.mobile.arch.features.home.domain.usecase

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.credential.CredentialsRepository
import com.soltario.mobile.arch.features.credential.getCredentialsNearingExpiration2

import org.koin.core.annotation.Factory

/**
 * Koin builds a new instance on each injection; only the repository is held.
 */
@Factory
class CredentialsStatusUseCase(
    val credentialsRepository: CredentialsRepository
) {
    /**
     * The status row is built from the credentials stored on the device.
     */
    suspend fun execute(): Resource<*> = Resource.success(credentialsRepository.getCredentialsNearingExpiration2())
}
