/*
 * Passes the given organ donation credential to localDataSource.saveCredential for local storage,
 * suspending until the save completes.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.OrganDonationCredential

suspend fun CredentialsRepository.saveOrganDonationCredentialInLoca(organDonationCredential: OrganDonationCredential) {
        localDataSource.saveCredential(organDonationCredential)
    }
