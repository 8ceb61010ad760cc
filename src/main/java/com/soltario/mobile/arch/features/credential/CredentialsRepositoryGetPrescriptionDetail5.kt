/*
 * Reports prescription details as available in every case, without checking any condition.
 */
package com.soltario.mobile.arch.features.credential

suspend fun CredentialsRepository.isPrescriptionDetailAvailable(): Boolean = true
