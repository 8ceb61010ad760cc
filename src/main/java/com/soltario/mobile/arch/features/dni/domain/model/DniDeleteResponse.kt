/*
 * Parcelable delete result mapped by Gson. Gson builds it without calling its constructor, so a
 * missing success or estado key leaves that non-null Boolean false. The other, nullable fields
 * become null.
 */
package com.soltario.mobile.arch.features.dni.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class DniDeleteResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("error") val error: String?,
    @SerializedName("error_description") val errorDescription: String?,
    @SerializedName("codigo") val code: Int?,
    @SerializedName("mensaje") val message: String?,
    @SerializedName("data") val data: String?,
    @SerializedName("estado") val status: Boolean
) : Parcelable
