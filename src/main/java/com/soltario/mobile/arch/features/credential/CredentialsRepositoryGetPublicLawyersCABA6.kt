/*
 * Returns the locally stored public lawyers credential for the PUBLIC_LAWYERS_CAP type and passes
 * a null result through unchanged, with no network call.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialObject
import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal class CredentialsRepositoryGetPublicLawyersCABA6(
    private val repository: CredentialsRepository,
) : suspend () -> CredentialObject? {
    override suspend operator fun invoke(): CredentialObject? {
        return repository.localDataSource.getCredentials(CredentialType.PUBLIC_LAWYERS_CAP)
    }
}
