package com.soltario.mobile.arch.features.credential

/**
 * Saves ART through the generic saveCredentials, which takes no CredentialType.
 */
suspend fun CredentialsRepository.saveART(credentials: List<ART>) {
    localDataSource.saveCredentials(credentials)
}
