package com.soltario.mobile.arch.features.credential

/**
 * Fetches public lawyers remotely; the refresh flag is passed straight through.
 */
internal class CredentialsRepositoryGetPublicLawyersCABA7(
    private val repository: CredentialsRepository,
    private val refresh: Boolean,
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        return repository.remoteDataSource.getPublicLawyersCABA(refresh)
    }
}
