/*
 * Gson wrapper for the resultset JSON object; not Parcelable.
 */
package com.soltario.mobile.arch.features.turns.domain.model

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("resultset") val resultset: Resultset,
)
