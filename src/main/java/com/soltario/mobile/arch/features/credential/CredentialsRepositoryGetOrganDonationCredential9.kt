/*
 * Deletes the local credential stored under CredentialType.ORGAN_DONATION through
 * localDataSource.deleteCredential.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.deleteOrganDonationCredentialInLoca() {
        localDataSource.deleteCredential(CredentialType.ORGAN_DONATION)
    }
