/*
 * Reports whether localDataSource marks the MEDICAL_PRESCRIPTIONS credential type as associated,
 * suspending while it checks.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.enums.CredentialType

suspend fun CredentialsRepository.isAssociatedCredential(): Boolean =
        localDataSource.isAssociatedCredential(CredentialType.MEDICAL_PRESCRIPTIONS)
