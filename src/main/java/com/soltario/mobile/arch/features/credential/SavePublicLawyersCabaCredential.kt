/*
 * Stores a single PublicLawyersAssociationCapFed item by handing it to the local data source's
 * saveCredential, with no credential type passed alongside.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.PublicLawyersAssociationCapFed

suspend fun CredentialsRepository.savePublicLawyersCabaCredential(item: PublicLawyersAssociationCapFed) {
    localDataSource.saveCredential(item)
}
