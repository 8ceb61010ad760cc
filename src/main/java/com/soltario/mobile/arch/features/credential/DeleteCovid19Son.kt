/*
 * Deletes the local COVID_19_SON entry for one suffix, using the same key that saveCovid19Son
 * builds.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.deleteCovid19Son(suffix: String) {
    val key = "${CredentialType.COVID_19_SON}_$suffix"
    localDataSource.deleteCredential(key = key)
}
