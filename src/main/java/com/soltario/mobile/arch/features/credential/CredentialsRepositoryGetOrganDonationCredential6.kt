/*
 * Looks up the organ donation credential in localDataSource by its CredentialType and returns the
 * nullable result of getCredentials unchanged.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialObject
import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.getOrganDonationCredentialFromLocal(): CredentialObject? =
        localDataSource.getCredentials(CredentialType.ORGAN_DONATION)
