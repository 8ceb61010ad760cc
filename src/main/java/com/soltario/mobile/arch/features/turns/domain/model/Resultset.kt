/*
 * Holds a count and the desde and hasta strings, read by Gson from identically named JSON keys.
 */
package com.soltario.mobile.arch.features.turns.domain.model

import com.google.gson.annotations.SerializedName

data class Resultset(
    @SerializedName("count")
    val count: Int,
    @SerializedName("desde")
    val desde: String,
    @SerializedName("hasta")
    val hasta: String
)
