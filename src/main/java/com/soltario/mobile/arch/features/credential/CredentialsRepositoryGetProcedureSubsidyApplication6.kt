/*
 * Returns the subsidies credential held by the local data source and passes a null result straight
 * through, without fetching anything remotely.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialObject
import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal class CredentialsRepositoryGetProcedureSubsidyApplication6(
    private val repository: CredentialsRepository,
) : suspend () -> CredentialObject? {
    override suspend operator fun invoke(): CredentialObject? {
        return repository.localDataSource.getCredentials(CredentialType.SUBSIDIES)
    }
}
