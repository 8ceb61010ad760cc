/*
 * Holds one symbol credential received from the server. Gson fills each constructor property from
 * the JSON key in its @SerializedName, and @Parcelize generates Parcelable code so the object can
 * pass through a Bundle or Intent. typeCredential tags it as SYMBOL for CredentialModel consumers.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class SymbolCredential(

    @SerializedName("id")
    val id: String,

    @SerializedName("qr")
    val qr: String,

    @SerializedName("tipo_doc")
    val tipoDoc: String,

    @SerializedName("credencial_pdf")
    val credencialPdf: String,

    @SerializedName("apellido")
    val apellido: String,

    @SerializedName("credencial")
    val credencial: String,

    @SerializedName("cud")
    val cud: String,

    @SerializedName("doc")
    val doc: String,

    @SerializedName("expira_en")
    val expiraEn: String,

    @SerializedName("impreso_en")
    val impresoEn: String,

    @SerializedName("nombre")
    val nombre: String,

    @SerializedName("patente")
    val patente: String,

    @SerializedName("patenteFechaCreacion")
    val patenteFechaCreacion: String,

    @SerializedName("patenteFechaVencimiento")
    val patenteFechaVencimiento: String,

    override var lastUpdate: String?,

) : CredentialServer(), Parcelable, CredentialModel {

    /**
     * Computed on each read and not written to the parcel, so it still returns SYMBOL after
     * unparceling.
     */
    @IgnoredOnParcel
    override val typeCredential: CredentialType
        get() = CredentialType.SYMBOL

}
