package com.soltario.mobile.arch.features.credential

// Always allowed; the association check happens when fetching from remote.
suspend fun CredentialsRepository.isOrganDonationCredentialAvailable(): Boolean = true
