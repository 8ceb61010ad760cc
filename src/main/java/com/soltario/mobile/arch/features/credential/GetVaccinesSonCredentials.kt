/*
 * Reads local credentials under a per-document key: for document "123" the key is VACCINES_SON's
 * string form followed by "_123".
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal suspend inline fun CredentialsRepository.getVaccinesSonCredentials(documentNumber: String) =
    localDataSource.getCredentials("${CredentialType.VACCINES_SON}_$documentNumber")
