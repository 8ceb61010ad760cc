/*
 * Wraps the local data source's expired-credential record in a home credentials-status item; the
 * cast throws unless that record is a non-null CredentialInfo.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.feature.home.adapter.HomeItems
import com.soltario.mobile.feature.home.model.CredentialInfo

suspend fun CredentialsRepository.getCredentialsNearingExpiration2(): HomeItems.CredentialsStatus {
    val credentialInfo = localDataSource.getCredentialExpired() as CredentialInfo
    return HomeItems.CredentialsStatus(credentialInfo)
}
