/*
 * Removes the locally stored subsidies credential by its credential type, the same type used to
 * read and check it.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal class CredentialsRepositoryGetProcedureSubsidyApplication9(
    private val repository: CredentialsRepository,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        repository.localDataSource.deleteCredential(CredentialType.SUBSIDIES)
    }
}
