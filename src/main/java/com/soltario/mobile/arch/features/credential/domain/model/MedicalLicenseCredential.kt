/*
 * Holds one professional license entry parsed from JSON, and MedicalLicensesResponse carries a
 * list of them under the matriculas key. Every property is nullable because Gson leaves a missing
 * key as null.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MedicalLicenseCredential (
    @SerializedName("provincia")
    val provincia: String?,
    @SerializedName("profesion")
    val profesion: String?,
    @SerializedName("matricula")
    val matricula: String?,
    @SerializedName("fechaMatricula")
    val fechaMatricula: String?,
    @SerializedName("fechaTitulo")
    val fechaTitulo: String?,
    @SerializedName("institucionFormadora")
    val institucionFormadora: String?,
    @SerializedName("origenEmite")
    val origenEmite: String?,
    @SerializedName("leyendaEmite")
    val leyendaEmite: String?,
    @SerializedName("imagen")
    val imagen: String?,
    @SerializedName("qr")
    val qr: String?,
    @SerializedName("fechaVtoMatricula")
    val fechaVtoMatricula: String?
) : CredentialModel
