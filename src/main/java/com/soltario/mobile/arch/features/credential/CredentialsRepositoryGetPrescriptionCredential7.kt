/*
 * Returns the Resource produced by localDataSource.getPrescriptionCredential unchanged, so its
 * success or error state passes straight to the caller.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.app.commons.Resource
import com.soltario.mobile.arch.features.credential.domain.model.PrescriptionCredential

suspend fun CredentialsRepository.getPrescriptionCredentialFromRemote(): Resource<PrescriptionCredential> =
        localDataSource.getPrescriptionCredential()
