/*
 * Holds one lawyers' association credential as Gson reads it from JSON, with each property bound
 * to the key in its SerializedName. It is Parcelable so the whole record can be passed between
 * Android components. As a CredentialServer and CredentialModel, it supplies lastUpdate and a
 * fixed credential type.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads every primary-constructor property, so any property added to the
 * constructor is parceled too. lastUpdate has no SerializedName, so Gson maps it by its own name.
 */
@Parcelize
data class PublicLawyersAssociationPBA(
    @SerializedName("apellido") val apellido: String,
    @SerializedName("categoria") val categoria: String,
    @SerializedName("celular") val celular: String? = null,
    @SerializedName("codigopostal") val codigopostal: String,
    @SerializedName("colegio") val colegio: String,
    @SerializedName("credencialDorso") val credencialDorso: String,
    @SerializedName("credencialFrente") val credencialFrente: String,
    @SerializedName("cuit") val cuit: String,
    @SerializedName("direccion") val direccion: String,
    @SerializedName("email") val email: String,
    @SerializedName("estado") val estado: String,
    @SerializedName("folio") val folio: String,
    @SerializedName("localidad") val localidad: String? = null,
    @SerializedName("nombre") val nombre: String,
    @SerializedName("nom_estado") val nomEstado: String,
    @SerializedName("oficina") val oficina: String,
    @SerializedName("piso") val piso: String,
    @SerializedName("QR") val qr: String,
    @SerializedName("telefono1") val telefono1: String? = null,
    @SerializedName("telefono2") val telefono2: String? = null,
    @SerializedName("tomo") val tomo: String,
    override var lastUpdate: String?
) : CredentialServer(), Parcelable, CredentialModel {

    /**
     * A getter with no backing field, so it is neither parceled nor serialized. Every instance
     * reports PUBLIC_LAWYERS_GBA, whatever its JSON held.
     */
    override val typeCredential: CredentialType
        get() = CredentialType.PUBLIC_LAWYERS_GBA
}
