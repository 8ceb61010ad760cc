/*
 * Describes a credential that Gson reads from short JSON keys, each equal to its property name,
 * and that can be passed as a Parcelable.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so any key missing from the JSON yields null.
 */
@Parcelize
data class Clu(
    @SerializedName("fvenc")
    val fvenc: String?,
    @SerializedName("stid")
    val stid: Int?,
    @SerializedName("st")
    val st: String?,
    @SerializedName("t")
    val t: String?,
    @SerializedName("tit")
    val tit: String?,
    @SerializedName("dni")
    val dni: Long?,
    @SerializedName("qr")
    val qr: String?,
    @SerializedName("img")
    val img: String?
) : Parcelable, CredentialModel
