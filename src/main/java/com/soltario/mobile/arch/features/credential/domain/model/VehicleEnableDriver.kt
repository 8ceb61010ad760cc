/*
 * One driver entry linked to a vehicle, read by Gson from JSON and passed between Android
 * components as a Parcelable.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The property names differ from the JSON keys, so parsing depends only on the SerializedName
 * values.
 */
@Parcelize
data class VehicleEnableDriver(
    @SerializedName("id") val id: String?,
    @SerializedName("dominio") val domain: String?,
    @SerializedName("cuil") val cuil: String?,
    @SerializedName("apellido") val surname: String?,
    @SerializedName("nombres") val names: String?,
    @SerializedName("fechaInicioVigencia") val createAt: String?
) : Parcelable, CredentialModel
