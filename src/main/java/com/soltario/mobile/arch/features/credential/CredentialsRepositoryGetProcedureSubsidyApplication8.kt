/*
 * Saves a procedure subsidy application model locally; no key or durability is passed, so the
 * local data source's default arguments decide them.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.ProcedureSubsidyApplicationModel

internal class CredentialsRepositoryGetProcedureSubsidyApplication8(
    private val repository: CredentialsRepository,
) : suspend (ProcedureSubsidyApplicationModel) -> Unit {
    override suspend operator fun invoke(applicationModel: ProcedureSubsidyApplicationModel) {
        repository.localDataSource.saveCredential(applicationModel)
    }
}
