package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialObject

// No locally cached prescription credential is used.
suspend fun CredentialsRepository.getPrescriptionCredentialFromLocal(): CredentialObject? = null
