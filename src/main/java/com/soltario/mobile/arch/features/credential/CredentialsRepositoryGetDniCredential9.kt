/*
 * Has an empty body, so calling it has no effect.
 */
package com.soltario.mobile.arch.features.credential

suspend fun CredentialsRepository.getDniCredential9() {
}
