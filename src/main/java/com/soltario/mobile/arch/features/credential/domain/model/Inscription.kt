/*
 * Holds one inscription record that Gson reads from JSON and that Android can pass between
 * components as a Parcelable. Every property is nullable, so a key missing from the JSON leaves
 * its property null.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The SerializedName strings, not the property names, decide which JSON key fills each property,
 * so renaming a property keeps the format. For example, posee_garrafa is read into tarifaGarrafa.
 * Parcelize builds the parcel code from the primary constructor's properties.
 */
@Parcelize
data class Inscription(
    @SerializedName("cuil") val cuil: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("clave") val clave: String?,
    @SerializedName("email_enviado") val emailSent: Int?,
    @SerializedName("dni") val dni: Long?,
    @SerializedName("deleted_at") val deletedAt: String?,
    @SerializedName("id_relacionado") val idRelacionado: Long?,
    @SerializedName("tarifa_gas") val tarifaGas: String?,
    @SerializedName("posee_garrafa") val tarifaGarrafa: String?,
    @SerializedName("tarifa_luz") val tarifaLuz: String?,
    @SerializedName("id_inscripcion") val idInscripcion: Long?,
    @SerializedName("cuil_solicitante") val cuilSolicitante: Long?,
    @SerializedName("periodo") val periodo: String?,
    @SerializedName("nivel_luz") val nivelLuz: String?,
    @SerializedName("motivo_luz") val motivoLuz: List<String>?,
    @SerializedName("nivel_gas") val nivelGas: String?,
    @SerializedName("motivo_gas") val motivoGas: List<String>?,
    @SerializedName("nivel_garrafa") val nivelGarrafa: String?,
    @SerializedName("motivo_garrafa") val motivoGarrafa: List<String>?,
    @SerializedName("clave_motivo_luz") val claveMotivoLuz: List<String>?,
    @SerializedName("clave_motivo_gas") val claveMotivoGas: List<String>?,
    @SerializedName("clave_motivo_garrafa") val claveMotivoGarrafa: List<String>?
) : Parcelable
