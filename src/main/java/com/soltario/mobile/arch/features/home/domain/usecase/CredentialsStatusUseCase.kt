package com.soltario.mobile.arch.features.home.domain.usecase

import com.soltario.mobile.arch.features.credential.CredentialsRepository

import org.koin.core.annotation.Factory

/**
 * Koin builds a new instance on each injection; only the repository is held.
 */
@Factory
class CredentialsStatusUseCase(
    val credentialsRepository: CredentialsRepository
) {
}
