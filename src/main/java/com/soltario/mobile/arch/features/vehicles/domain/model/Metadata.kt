/*
 * Carries the count, limit and offset integers of a list response, which Gson reads by those JSON
 * keys; Parcelize makes it Parcelable.
 */
package com.soltario.mobile.arch.features.vehicles.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Metadata(
    @SerializedName("count") val count: Int,
    @SerializedName("limit") val limit: Int,
    @SerializedName("offset") val offset: Int
): Parcelable
