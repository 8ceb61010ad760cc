/*
 * Holds one transplant credential received from the server. Gson fills it from the JSON key in
 * each @SerializedName, and @Parcelize makes it Parcelable so it can be passed in a Bundle or
 * Intent. typeCredential tags it as TRANSPLANTED for CredentialModel consumers.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class TransplantedCredential(

    @SerializedName("nro_credencial")
    val nroCredencial: String,

    @SerializedName("nombre")
    val nombre: String,

    @SerializedName("apellido")
    val apellido: String,

    @SerializedName("id_tipo_documento")
    val idTipoDocumento: String,

    @SerializedName("tipo_documento")
    val tipoDocumento: String,

    @SerializedName("nro_documento")
    val nroDocumento: String,

    @SerializedName("sexo")
    val sexo: String,

    @SerializedName("fecha_nacimiento")
    val fechaNacimiento: String,

    @SerializedName("fecha_inicio_vigencia")
    val fechaInicioVigencia: String,

    @SerializedName("fecha_fin_vigencia")
    val fechaFinVigencia: String,

    @SerializedName("credencial_frente")
    val credencialFrente: String?,

    @SerializedName("credencial_dorso")
    val credencialDorso: String?,

    @SerializedName("credencial_qr")
    val credencialQr: String?,

    override var lastUpdate: String?,

    ) : CredentialServer(), Parcelable, CredentialModel {

    /**
     * Computed rather than parceled, so it is always TRANSPLANTED, even after unparceling.
     */
    @IgnoredOnParcel
    override val typeCredential: CredentialType
        get() = CredentialType.TRANSPLANTED

}
