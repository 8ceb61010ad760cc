/*
 * Saves a given EducationalDegreesCredential through the repository's local data source; invoke
 * returns Unit once that save completes.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.EducationalDegreesCredential

internal class EducationalDegreesSave(
    private val repository: CredentialsRepository
) {
    suspend operator fun invoke(credential: EducationalDegreesCredential) {
        repository.localDataSource.saveCredential(credential)
    }
}
