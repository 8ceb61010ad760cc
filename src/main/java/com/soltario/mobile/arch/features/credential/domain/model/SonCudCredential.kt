/*
 * Holds one credential record read from JSON by Gson, with each JSON key set by @SerializedName,
 * so dorso and frente take their values from keys with different names. It is Parcelable and is
 * also a CredentialServer and a CredentialModel.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the primary-constructor properties only, lastUpdate
 * included.
 */
@Parcelize
data class SonCudCredential(
    @SerializedName("apellido")
    val apellido: String,
    @SerializedName("codeQrUrl")
    val codeQrUrl: String,
    @SerializedName("credencialDorso64")
    val dorso: String,
    @SerializedName("credencialFrente64")
    val frente: String,
    @SerializedName("cudPdf64")
    val cudPdf64: String,
    @SerializedName("fechaEmision")
    val fechaEmision: String,
    @SerializedName("fechaVencimiento")
    val fechaVencimiento: String,
    @SerializedName("fechaVencimientoProrrogada")
    val fechaVencimientoProrrogada: String,
    @SerializedName("nombre")
    val nombre: String,
    @SerializedName("numeroCud")
    val numeroCud: String,
    @SerializedName("numeroDni")
    val numeroDni: String,
    @SerializedName("observacion")
    val observacion: String,
    @SerializedName("qr64")
    val qr64: String,
    @SerializedName("tieneProrroga")
    val tieneProrroga: String,
    @SerializedName("estado")
    val estado: String,
    override var lastUpdate: String?
) : CredentialServer(), Parcelable, CredentialModel {

    /**
     * A computed getter, so it is not stored, not parcelled, and is always CUD_SON.
     */
    override val typeCredential: CredentialType
        get() = CredentialType.CUD_SON
}
