/*
 * Reads a cached prescription detail from localDataSource using a composite key built from the
 * MEDICAL_PRESCRIPTIONS type string, "_detail_" and the id.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialObject
import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.getPrescriptionDetailFromLocal(prescriptionId: String): CredentialObject? {
        // For id "42" the key is the type string followed by "_detail_42". An empty id leaves the
        // key ending in "_detail_".
        val credentialKey = buildString {
            append(CredentialType.MEDICAL_PRESCRIPTIONS.type)
            append("_detail_")
            append(prescriptionId)
        }
        return localDataSource.getCredentials(credentialKey)
    }
