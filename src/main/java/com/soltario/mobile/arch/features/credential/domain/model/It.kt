/*
 * Carries one credential record. Each field is bound to an explicit JSON key, and the record can
 * also travel between Android components as a Parcelable.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class It(
    @SerializedName("fvenc") val fvenc: String?,
    @SerializedName("stid") val stid: Int?,
    @SerializedName("st") val st: String?,
    @SerializedName("matr") val matr: String?,
    @SerializedName("cat") val cat: String?,
    @SerializedName("tit") val tit: String?,
    @SerializedName("dni") val dni: Long?,
    @SerializedName("nro") val nro: Int?,
    @SerializedName("qr") val qr: String?,
    @SerializedName("img") val img: String?
) : Parcelable, CredentialModel
