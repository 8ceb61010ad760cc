/*
 * Fetches the organ donation credential from remoteDataSource only when localDataSource marks
 * ORGAN_DONATION as associated. Otherwise it returns an error Resource without making any remote
 * call.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.credential.domain.model.OrganDonationCredential
import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.getOrganDonationCredentialFromRemote(): Resource<OrganDonationCredential> =
            if (!localDataSource.isAssociatedCredential(CredentialType.ORGAN_DONATION)) {
                // An unassociated credential yields code 404 together with an Exception, rather
                // than a thrown error.
                Resource.error(404, Exception("You Have expression"))
            } else {
                remoteDataSource.getOrganDonationCredential()
            }
