/*
 * Groups Credential entries under one section: Gson reads the servicios array into credentials and
 * constante into section, and Parcelize lets the whole nested list travel in a Parcel.
 */
package com.soltario.mobile.arch.features.services.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Services(
    @SerializedName("id")
    val id: Int,
    @SerializedName("svgxlink")
    val svgxLink: String,
    @SerializedName("servicios")
    val credentials: List<Credential>,
    @SerializedName("constante")
    val section: String
) : Parcelable
