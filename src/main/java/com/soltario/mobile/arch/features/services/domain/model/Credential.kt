/*
 * Gson- and Parcelable-ready credential entry mapping the JSON keys id, nombre and
 * constanteservicio onto id, name and type.
 */
package com.soltario.mobile.arch.features.services.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Credential(
    @SerializedName("id")
    val id: Int,
    @SerializedName("nombre")
    val name: String,
    @SerializedName("constanteservicio")
    val type: String
) : Parcelable
