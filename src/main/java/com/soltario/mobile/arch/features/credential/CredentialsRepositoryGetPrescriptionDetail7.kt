package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.PrescriptionDetailBundleResponse

/**
 * Fetches the detail bundle for one prescription from the remote data source.
 */
internal class CredentialsRepositoryGetPrescriptionDetail7(
    private val repository: CredentialsRepository,
    private val prescriptionId: String,
) : suspend () -> PrescriptionDetailBundleResponse? {
    override suspend operator fun invoke(): PrescriptionDetailBundleResponse? {
        // Returns null when the remote source yields no bundle; nothing is cached here.
        return repository.remoteDataSource.getPrescriptionDetail(prescriptionId)
    }
}
