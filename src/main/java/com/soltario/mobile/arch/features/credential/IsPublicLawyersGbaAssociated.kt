/*
 * Asks the local data source whether a PUBLIC_LAWYERS_GBA credential is associated and returns its
 * answer directly.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.isPublicLawyersGbaAssociated() = localDataSource.isAssociatedCredential(CredentialType.PUBLIC_LAWYERS_GBA)
