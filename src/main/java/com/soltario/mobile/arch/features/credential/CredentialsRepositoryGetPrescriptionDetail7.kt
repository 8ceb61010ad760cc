package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.credential.domain.model.PrescriptionDetailBundleResponse

/**
 * Fetches the detail bundle for one prescription from the remote data source.
 */
internal class CredentialsRepositoryGetPrescriptionDetail7(
    private val repository: CredentialsRepository,
    private val prescriptionId: String,
) : suspend () -> Resource<PrescriptionDetailBundleResponse> {
    override suspend operator fun invoke(): Resource<PrescriptionDetailBundleResponse> {
        // An empty or failed answer comes back as an error Resource; nothing is cached here.
        return repository.remoteDataSource.getPrescriptionDetail(prescriptionId)
    }
}
