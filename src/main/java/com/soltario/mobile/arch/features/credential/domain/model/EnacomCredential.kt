/*
 * Holds one credential record that is read from JSON and passed between Android components. Each
 * property maps a snake_case JSON key through its SerializedName. Every value is nullable, so a
 * key missing from the JSON leaves that property null instead of failing.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType

import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from renaming or removing this class, whose fields Gson reads by
 * reflection; Parcelize generates the Parcelable code from the constructor properties, lastUpdate
 * included.
 */
@Keep
@Parcelize
data class EnacomCredential(
    @SerializedName("certificado_nro")
    val certificadoNro: Int?,
    @SerializedName("razon_social")
    val razonSocial: String?,
    @SerializedName("nro_documento")
    val nroDocumento: String?,
    @SerializedName("sexo")
    val sexo: String?,
    @SerializedName("nacionalidad")
    val nacionalidad: String?,
    @SerializedName("fecha_nac")
    val fechaNac: String?,
    @SerializedName("nombre_categoria")
    val nombreCategoria: String?,
    @SerializedName("nombre_categoria_traduccion")
    val nombreCategoria_traduccion: String?,
    @SerializedName("disposicion_gde")
    val disposicionGde: String?,
    @SerializedName("fecha_emision")
    val fechaEmision: String?,
    @SerializedName("fecha_vto")
    val fechaVto: String?,
    @SerializedName("imagen_qr")
    val imagenQr: String?,
    @SerializedName("certificado_frente")
    val certificadoFrente: String?,
    @SerializedName("certificado_dorso")
    val certificadoDorso: String?,

    override var lastUpdate: String?

) : CredentialServer(), CredentialModel, Parcelable {
    /**
     * This getter has no backing field, so neither Gson nor the parcel stores it, and every
     * instance reports CREDENTIAL_ENACOM whatever its data.
     */
    override val typeCredential: CredentialType get() {
        return CredentialType.CREDENTIAL_ENACOM
    }
}
