/*
 * Returns whatever remoteDataSource.getPublicLawyersGBA yields for the given refresh flag,
 * unchanged.
 */
package com.soltario.mobile.arch.features.credential

suspend fun CredentialsRepository.fetchPublicLawyersGba(refresh: Boolean) = remoteDataSource.getPublicLawyersGBA(refresh)
