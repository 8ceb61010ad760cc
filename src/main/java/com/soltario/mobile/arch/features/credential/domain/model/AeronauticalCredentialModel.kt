/*
 * Holds one aeronautical credential as Gson reads it from JSON, with each @SerializedName mapping
 * a Spanish JSON key onto an English property name. @Parcelize generates the Parcelable code so
 * the whole model can be passed between Android components. Every date, including iat and exp,
 * stays the raw string from the payload and is never parsed here.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so lastUpdate is parceled while
 * typeCredential is not.
 */
@Parcelize
data class AeronauticalCredentialModel(
    @SerializedName("sub")
    val sub: String,
    @SerializedName("iat")
    val iat: String,
    @SerializedName("exp")
    val exp: String,
    @SerializedName("nroDocumento")
    val document: String,
    @SerializedName("sexo")
    val gender: String,
    @SerializedName("tipoLicencia")
    val licenceType: String,
    @SerializedName("nombreLicencia")
    val licenceName: String,
    @SerializedName("habilitaciones")
    val enablement: String,
    @SerializedName("fechaFinVigencia")
    val expiryDate: String,
    @SerializedName("vigente")
    val valid: Boolean,
    @SerializedName("cmaClase")
    val cmaClass: String,
    @SerializedName("cmaResultado")
    val cmaResult: String,
    @SerializedName("cmaFechaEmision")
    val cmaExpeditionDate: String,
    @SerializedName("cmaFechaVencimiento")
    val cmaExpiryDate: String,
    @SerializedName("imagenes")
    val images: Imagenes,
    override var lastUpdate: String?
) : CredentialServer(), Parcelable, CredentialModel {
    /**
     * A getter with no backing field, so neither Gson nor Parcelize stores it, and it always
     * reports AERONAUTICAL.
     */
    override val typeCredential get() = CredentialType.AERONAUTICAL
}
