/*
 * Carries the CUIL, surname and given names of a person being enabled as a driver; Gson maps each
 * field to a Spanish JSON key, and Parcelize lets it pass between Android components.
 */
package com.soltario.mobile.arch.features.vehicles.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleEnableDriverBody(
    @SerializedName("cuilHabilitado")
    val cuil: String,

    @SerializedName("apellidoHabilitado")
    val surname: String,

    @SerializedName("nombresHabilitado")
    val name: String,
) : Parcelable
