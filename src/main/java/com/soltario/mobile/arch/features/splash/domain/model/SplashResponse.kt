/*
 * Wraps a server reply that carries a list of Splash entries, a developer message and an expiry
 * kept as text.
 */
package com.soltario.mobile.arch.features.splash.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON key "error" fills the property named code.
 */
@Parcelize
data class SplashResponse (
    @field:SerializedName("data")
    val data: List<Splash>,

    @field:SerializedName("error")
    val code: Boolean,

    @field:SerializedName("developerMessage")
    val devMessage: String,

    @field:SerializedName("expires_in")
    val expires: String

): Parcelable
