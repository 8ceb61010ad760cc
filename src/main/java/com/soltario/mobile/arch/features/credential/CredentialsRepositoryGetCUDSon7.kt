/*
 * Fetches one son's CUD credential from the remote source and skips local storage.
 */
package com.soltario.mobile.arch.features.credential

internal suspend fun CredentialsRepository.getCUDSon7(sonId: String) = remoteDataSource.getCUDSon(sonId)
