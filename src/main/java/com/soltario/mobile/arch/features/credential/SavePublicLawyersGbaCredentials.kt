/*
 * Stores a whole list of PublicLawyersAssociationPBA credentials through one saveCredentials call
 * on the local data source, not item by item.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.PublicLawyersAssociationPBA

suspend fun CredentialsRepository.savePublicLawyersGbaCredentials(credentials: List<PublicLawyersAssociationPBA>) {
    localDataSource.saveCredentials(credentials)
}
