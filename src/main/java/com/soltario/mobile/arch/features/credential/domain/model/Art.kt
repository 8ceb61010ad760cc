/*
 * Holds four text fields that Gson reads from capitalized JSON keys, parceled as a whole.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A plain class rather than a data class, so instances compare by reference.
 */
@Parcelize
class Art(
    @SerializedName("Nombre") val nombre: String,
    @SerializedName("Domicilio") val domicilio: String,
    @SerializedName("TelefonoDenuncias") val telefonoDenuncias: String,
    @SerializedName("TelefonoConsultas") val telefonoConsultas: String
) : Parcelable
