/*
 * Stores jobs locally, passing only the item and leaving durability and element unset.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.jobs.Jobs

suspend fun CredentialsRepository.saveJobs(credential: Jobs) =
    localDataSource.saveCredential(
        item = credential
    )
