package com.soltario.mobile.arch.features.credential

// Nothing is stored locally, so there is nothing to delete.
suspend fun CredentialsRepository.deletePrescriptionCredentialInLoca() {
    }
