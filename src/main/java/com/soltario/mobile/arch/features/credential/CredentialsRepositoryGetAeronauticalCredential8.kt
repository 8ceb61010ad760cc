package com.soltario.mobile.arch.features.credential

/**
 * Saves through the same generic saveCredentials used for ART, with no type argument.
 */
suspend fun CredentialsRepository.saveAeronauticalCredentials(credentials: List<AeronauticalCredential>) {
    localDataSource.saveCredentials(credentials)
}
