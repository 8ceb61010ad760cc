/*
 * Always returns null without consulting either data source.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialObject

suspend fun CredentialsRepository.getDniCredential6(): CredentialObject? {
    return null
}
