/*
 * Holds one credential record whose nullable String properties Gson fills from capitalized JSON
 * keys such as "Razon_social" and "Qr". It extends CredentialServer and implements
 * CredentialModel, overriding lastUpdate and typeCredential.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnacomRafCredential(
    @SerializedName("Razon_social")
    val razonSocial: String?,
    @SerializedName("Cuil")
    val cuil: String?,
    @SerializedName("Senial_distintiva")
    val senialDistintiva: String?,
    @SerializedName("Categoria")
    val categoria: String?,
    @SerializedName("Fecha_vencimiento")
    val fechaVencimiento: String?,
    @SerializedName("Carpeta_tecnica")
    val carpetaTecnica: String?,
    @SerializedName("Certificado_frente")
    val certificadoFrente: String?,
    @SerializedName("Certificado_dorso")
    val certificadoDorso: String?,
    @SerializedName("Qr")
    val qr: String?,
    override var lastUpdate: String?
) : CredentialServer(), Parcelable, CredentialModel {

    /**
     * A getter with no backing field always returns CREDENTIAL_ENACOM_RAF, so neither Gson nor the
     * generated Parcelable code stores it.
     */
    override val typeCredential: CredentialType get() {
        return CredentialType.CREDENTIAL_ENACOM_RAF
    }
}
