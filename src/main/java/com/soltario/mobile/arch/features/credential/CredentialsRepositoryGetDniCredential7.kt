/*
 * Reads the DNI credential from the local data source, already wrapped in a Resource, and returns
 * it unchanged.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.credential.domain.model.DniCredential

suspend fun CredentialsRepository.getDniCredential7(): Resource<DniCredential> {
    return localDataSource.getDniCredential()
}
