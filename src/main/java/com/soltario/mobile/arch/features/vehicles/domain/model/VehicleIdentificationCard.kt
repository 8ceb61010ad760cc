/*
 * Holds a vehicle identification card as read by Gson: whether it is enabled, its number, and an
 * optional hash, images and card type. It can travel between Android components as a Parcelable.
 */
package com.soltario.mobile.arch.features.vehicles.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * lastUpdate has no SerializedName, so Gson's naming policy sets its key. Though nullable, it has
 * no default, so every constructor call must pass it.
 */
@Parcelize
data class VehicleIdentificationCard(

    @SerializedName("habilitada")
    val enable: Boolean,

    @SerializedName("hash")
    val hash: String? = null,

    @SerializedName("imagenes")
    val images: Imagenes? = null,

    @SerializedName("numero_cedula")
    val idNumber: String,

    @SerializedName("tipo_cedula")
    val typeId: String? = null,

    var lastUpdate: String?

) : Parcelable
