/*
 * Returns whatever remoteDataSource.getSymbol yields for the given refresh flag, unchanged.
 */
package com.soltario.mobile.arch.features.credential

suspend fun CredentialsRepository.fetchSymbol(refresh: Boolean) = remoteDataSource.getSymbol(refresh)
