/*
 * Deletes the locally stored CUD credential by its type and makes no remote call.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

internal suspend fun CredentialsRepository.getCUD9(){
    localDataSource.deleteCredential(CredentialType.CUD)
}
