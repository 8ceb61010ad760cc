/*
 * Describes a person by document number, full name, sex and birth date, decoded from JSON by Gson.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Unlike Person, every field here is nullable and sex is included.
 */
@Parcelize
data class Persona(
    @SerializedName("nroDoc") val nroDoc: String?,
    @SerializedName("nombreApellido") val nombreApellido: String?,
    @SerializedName("sexo") val sexo: String?,
    @SerializedName("fechaNacimiento") val fechaNacimiento: String?
) : Parcelable
