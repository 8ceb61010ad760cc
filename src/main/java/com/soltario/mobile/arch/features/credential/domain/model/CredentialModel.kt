/*
 * Marker interface with no members; CriminalRecordsCredential implements it, but
 * CovidVaccineResponse does not.
 */
package com.soltario.mobile.arch.features.credential.domain.model

interface CredentialModel
