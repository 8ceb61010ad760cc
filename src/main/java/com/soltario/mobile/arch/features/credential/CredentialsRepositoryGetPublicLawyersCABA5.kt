/*
 * Checks locally whether a public lawyers credential is associated, using the PUBLIC_LAWYERS_CAP
 * type rather than a remote request.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal class CredentialsRepositoryGetPublicLawyersCABA5(
    private val repository: CredentialsRepository,
) : suspend () -> Boolean {
    override suspend operator fun invoke(): Boolean {
        return repository.localDataSource.isAssociatedCredential(CredentialType.PUBLIC_LAWYERS_CAP)
    }
}
