/*
 * Holds one credential record that Gson reads from JSON and that Android components pass to one
 * another as a Parcelable.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so a key missing from the JSON gives null instead of an error.
 */
@Parcelize
data class Aten(
  @SerializedName("nro") val nro: Int?,
  @SerializedName("tit") val tit: String?,
  @SerializedName("dni") val dni: String?,
  @SerializedName("cuim") val cuim: String?,
  @SerializedName("serie") val serie: String?,
  @SerializedName("ab") val ab: String?,
  @SerializedName("descr") val descr: String?,
  @SerializedName("qr") val qr: String?,
  @SerializedName("img") val img: String?,
): Parcelable, CredentialModel
