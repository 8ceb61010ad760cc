/*
 * Stores one SymbolCredential by handing it to the local data source's saveCredential, with no
 * credential type passed alongside.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.SymbolCredential

suspend fun CredentialsRepository.saveSymbolCredential(item: SymbolCredential) {
    localDataSource.saveCredential(item)
}
