/*
 * Saves a fetched prescription detail bundle locally, under a key derived from the prescription
 * id.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.PrescriptionDetailBundleResponse
import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal class CredentialsRepositoryGetPrescriptionDetail8(
    private val repository: CredentialsRepository,
    private val prescriptionId: String,
) : suspend (PrescriptionDetailBundleResponse) -> Unit {
    override suspend operator fun invoke(bundleResponse: PrescriptionDetailBundleResponse) {
        // The key is the type string, then "_detail_", then the id, so id "42" ends in
        // "_detail_42"; the delete step rebuilds this same key.
        val key = StringBuilder().append(CredentialType.MEDICAL_PRESCRIPTIONS.type)
            .append("_detail_")
            .append(prescriptionId)
            .toString()
        // No durability is attached to this entry.
        repository.localDataSource.saveCredential(
            item = bundleResponse,
            durability = null,
            element = key,
        )
    }
}
