/*
 * Deletes the locally stored detail bundle of one prescription by rebuilding the key that the save
 * step used.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal class CredentialsRepositoryGetPrescriptionDetail9(
    private val repository: CredentialsRepository,
    private val prescriptionId: String,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // This format must stay identical to the key built when saving, or the stored entry is
        // never found.
        val key = StringBuilder().append(CredentialType.MEDICAL_PRESCRIPTIONS.type)
            .append("_detail_")
            .append(prescriptionId)
            .toString()
        repository.localDataSource.deleteCredential(key)
    }
}
