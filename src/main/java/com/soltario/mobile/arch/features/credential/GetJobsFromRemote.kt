/*
 * Fetches jobs from the remote source, with no arguments or key.
 */
package com.soltario.mobile.arch.features.credential

suspend fun CredentialsRepository.getJobsFromRemote() =
    remoteDataSource.getJobs()
