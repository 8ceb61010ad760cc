package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.PrescriptionCredential

// Prescription credentials are not stored locally.
suspend fun CredentialsRepository.savePrescriptionCredentialInLoca(prescriptionCredential: PrescriptionCredential) {
    }
