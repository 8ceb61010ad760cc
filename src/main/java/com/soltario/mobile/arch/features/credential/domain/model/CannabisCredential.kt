/*
 * Holds one tramite record as Gson maps it from JSON, each field read from the key in its
 * SerializedName annotation. Every field is nullable, so a missing key leaves that field null, and
 * dates stay as raw strings.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, so a record can travel in a Bundle; cantidadPlantas parses
 * as a number while cantidadPacientes stays text.
 */
@Parcelize
data class CannabisCredential(
    @SerializedName("frente") val frente: String?,
    @SerializedName("dorso") val dorso: String?,
    @SerializedName("cantidadPlantas") val cantidadPlantas: Int?,
    @SerializedName("fechaInicioVigencia") val fechaInicioVigencia: String?,
    @SerializedName("fechaFinVigencia") val fechaFinVigencia: String?,
    @SerializedName("numeroTramite") val numeroTramite: String?,
    @SerializedName("fechaGeneracion") val fechaGeneracion: String?,
    @SerializedName("fechaVencimiento") val fechaVencimiento: String?,
    @SerializedName("cantidadPacientes") val cantidadPacientes: String?,
    @SerializedName("autorizacionTransporte") val autorizacionTransporte: String?,
    @SerializedName("nombre") val nombre: String?,
    @SerializedName("apellido") val apellido: String?,
    @SerializedName("rol") val rol: String?,
    @SerializedName("qr") val qr: String?,
    @SerializedName("credencialPdf") val credencialPdf: String?
) : Parcelable, CredentialModel
