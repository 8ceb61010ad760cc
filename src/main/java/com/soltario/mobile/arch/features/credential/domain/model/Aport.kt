/*
 * Carries one credential record parsed by Gson, each JSON key mapping to the same-named property,
 * and parceled between Android components.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so a key absent from the JSON leaves null rather than failing
 * parsing.
 */
@Parcelize
data class Aport (
        @SerializedName("fvenc") val fvenc: String?,
        @SerializedName("stid") val stid: Int?,
        @SerializedName("st") val st: String?,
        @SerializedName("dni") val dni: String?,
        @SerializedName("tit") val tit: String?,
        @SerializedName("t") val t: String?,
        @SerializedName("nro") val nro: Int?,
        @SerializedName("ab") val ab: String?,
        @SerializedName("descr") val descr: String?,
        @SerializedName("qr") val qr: String?,
        @SerializedName("img") val img: String?
): Parcelable, CredentialModel
