/*
 * Takes a DNI credential but does nothing with it, since the body is empty.
 */
package com.soltario.mobile.arch.features.credential

import com.soltario.mobile.arch.features.credential.domain.model.DniCredential

suspend fun CredentialsRepository.getDniCredential8(credential: DniCredential) {
}
