/*
 * Holds one splash entry that Gson reads from JSON, with each key mapped onto its field, and that
 * Android components pass around as a Parcelable.
 */
package com.soltario.mobile.arch.features.splash.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from the six constructor properties.
 */
@Parcelize
data class Splash (

    @field:SerializedName("id")
    val id: Int,

    @field:SerializedName("title")
    val title: String,

    @field:SerializedName("src")
    val src: String,

    @field:SerializedName("srcbase64")
    val srcbase64: String,

    @field:SerializedName("time")
    val time: Int,

	@field:SerializedName("tags")
    val tags: String

): Parcelable
