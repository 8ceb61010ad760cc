/*
 * Returns true on every call, so a fetch gated on it always runs.
 */
package com.soltario.mobile.arch.features.credential

internal suspend inline fun shouldFetchVaccinesSon(): Boolean = true
