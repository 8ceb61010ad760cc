/*
 * Models a policy with its number, start and optional end, employer, Art, and qr and frente
 * strings, decoded by Gson.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A plain class, not a data class, so equals compares references; hasta defaults to null in Kotlin
 * calls.
 */
@Parcelize
class Poliza(
    @SerializedName("Numero") val numero: String,
    @SerializedName("Desde") val desde: String,
    @SerializedName("Hasta") val hasta: String? = null,
    @SerializedName("Empleador") val empleador: Empleador,
    @SerializedName("Art") val art: Art,
    @SerializedName("qr") val qr: String,
    @SerializedName("frente") val frente: String
) : Parcelable
