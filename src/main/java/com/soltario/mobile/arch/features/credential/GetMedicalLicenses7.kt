/*
 * Requests medical licenses from the remote data source, passing the waitStatus flag fixed at
 * construction time.
 */
package com.soltario.mobile.arch.features.credential

class GetMedicalLicenses7(private val repository: CredentialsRepository, private val waitStatus: Boolean) {
    suspend operator fun invoke() = repository.remoteDataSource.getMedicalLicenses(waitStatus)
}
