/*
 * Holds image strings parsed from "frente", "dorso" and "qr". Front and back may be null, while qr
 * is declared non-null.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Imagenes(

    @SerializedName("frente")
    val front: String?,

    @SerializedName("dorso")
    val back: String?,

    @SerializedName("qr")
    val qr: String

) : Parcelable
