/*
 * Wraps the list Gson reads from the aplicacionVacunaCiudadano JSON key so it can be parceled.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Applications(
        @SerializedName("aplicacionVacunaCiudadano") val applications: List<Application>
) : Parcelable
