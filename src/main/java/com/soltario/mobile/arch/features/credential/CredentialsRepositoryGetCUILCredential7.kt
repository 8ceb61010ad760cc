/*
 * Reads the CUIL credential through the local source's dedicated getter, not the type-keyed
 * lookup.
 */
package com.soltario.mobile.arch.features.credential

internal suspend fun CredentialsRepository.getCUILCredential7() = localDataSource.getCUILCredential()
