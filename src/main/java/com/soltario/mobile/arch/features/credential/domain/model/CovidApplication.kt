/*
 * Holds one Gson-mapped record of six strings, each read from the JSON key of the same name, and
 * is Parcelable through @Parcelize.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * This is a plain class, not a data class, so it gets no generated equals, hashCode or copy.
 */
@Parcelize
class CovidApplication(
        @SerializedName("lugarAplicacion")
        val lugarAplicacion: String,
        @SerializedName("dosis")
        val dosis: String,
        @SerializedName("fechaAplicacion")
        val fechaAplicacion: String,
        @SerializedName("lote")
        val lote: String,
        @SerializedName("imgDorso")
        val imgDorso: String,
        @SerializedName("vacunaNombre")
        val vacunaNombre: String
) : Parcelable
