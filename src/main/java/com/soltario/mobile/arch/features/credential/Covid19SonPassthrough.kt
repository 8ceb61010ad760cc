/*
 * Returns a constant true for the COVID-19 son passthrough and calls neither data source.
 */
package com.soltario.mobile.arch.features.credential

internal suspend fun CredentialsRepository.getCovid19SonPassthrough() = true
