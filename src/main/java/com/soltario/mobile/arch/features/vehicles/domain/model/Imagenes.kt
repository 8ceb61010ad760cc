/*
 * Holds the three image strings that Gson reads from the dorso, frente and qr JSON keys, and
 * Parcelize generates its Parcelable code.
 */
package com.soltario.mobile.arch.features.vehicles.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Imagenes(
    @SerializedName("dorso") val dorso: String,
    @SerializedName("frente") val frente: String,
    @SerializedName("qr") val qr: String
): Parcelable
