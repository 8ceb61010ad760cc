/*
 * Gson-mapped location with an address, numeric id, name and latitude/longitude as doubles;
 * Parcelable so it can be passed between Android components.
 */
package com.soltario.mobile.arch.features.turns.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Place(
    @SerializedName("direccion_punto_atencion") val address: String,
    @SerializedName("id") val id: Int,
    @SerializedName("latitud") val latitude: Double,
    @SerializedName("longitud") val longitude: Double,
    @SerializedName("nombre") val name: String,
) : Parcelable
