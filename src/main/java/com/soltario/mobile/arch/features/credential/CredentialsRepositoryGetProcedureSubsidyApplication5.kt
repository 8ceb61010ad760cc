/*
 * Reports whether a subsidies credential is associated by asking the local data source with the
 * SUBSIDIES type, without any remote call.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal class CredentialsRepositoryGetProcedureSubsidyApplication5(
    private val repository: CredentialsRepository,
) : suspend () -> Boolean {
    override suspend operator fun invoke(): Boolean {
        return repository.localDataSource.isAssociatedCredential(CredentialType.SUBSIDIES)
    }
}
