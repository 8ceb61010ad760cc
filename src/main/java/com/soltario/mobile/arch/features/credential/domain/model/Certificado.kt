/*
 * Describes a certificate credential that Gson fills from JSON keys matching the property names,
 * and that can be passed as a Parcelable.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Only id is declared non-nullable, and Gson leaves any other field absent from the JSON as null.
 */
@Parcelize
data class Certificado(
    @SerializedName("id")
    val id: Int,
    @SerializedName("tituloObtenido")
    val tituloObtenido: String?,
    @SerializedName("nivel")
    val nivel: String?,
    @SerializedName("fechaEmision")
    val fechaEmision: String?,
    @SerializedName("institucionEducativa")
    val institucionEducativa: String?,
    @SerializedName("paginas")
    val paginas: List<String>?,
    @SerializedName("qr")
    val qr: String?
) : Parcelable, CredentialModel
