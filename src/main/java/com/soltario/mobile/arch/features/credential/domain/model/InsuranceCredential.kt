/*
 * Holds one vehicle insurance credential as parsed from JSON and exposes it through the shared
 * credential model. Most fields are nullable strings, so absent keys leave them null. It extends
 * CredentialServer and implements CredentialModel, and its credential type is always fixed.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType

@Keep
data class InsuranceCredential (
    val nroPoliza: String? = null,
    val nombreCompania: String? = null,
    val marca: String? = null,
    val modelo: String? = null,
    val motor: String? = null,
    val chasis: String? = null,
    val anio: String? = null,
    val patente: String? = null,
    val fechaVigenciaDesde: String? = null,
    val fechaVigenciaHasta: String? = null,
    val estado: String? = null,
    val nombreApellidoAsegurado: String? = null,
    val ramo: String? = null,
    val imagenes: Imagenes? = null,
    val credencial: String? = null,
    @SerializedName("credencial_pdf") val pdf: String = "",
    override var lastUpdate: String? = null
): CredentialServer(), CredentialModel {
    /**
     * This is a computed getter rather than a constructor property, so it is never read from JSON
     * and always returns VEHICLE_INSURANCE.
     */
    override val typeCredential: CredentialType get() = CredentialType.VEHICLE_INSURANCE
}
