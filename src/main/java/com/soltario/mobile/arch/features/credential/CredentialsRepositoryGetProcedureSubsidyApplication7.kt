/*
 * Fetches the procedure subsidy application from the remote data source and returns its Resource
 * unchanged, without caching it; storing it locally is a separate step that takes the model.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.credential.domain.model.ProcedureSubsidyApplicationModel

internal class CredentialsRepositoryGetProcedureSubsidyApplication7(
    private val repository: CredentialsRepository,
) : suspend () -> Resource<ProcedureSubsidyApplicationModel> {
    override suspend operator fun invoke(): Resource<ProcedureSubsidyApplicationModel> {
        return repository.remoteDataSource.getSubsidy()
    }
}
