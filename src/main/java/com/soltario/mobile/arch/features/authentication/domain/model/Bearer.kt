/*
 * Holds an access token with an optional refresh token, type and lifetime. Gson fills it, and it
 * can be passed between Android components as a Parcelable.
 */
package com.soltario.mobile.arch.features.authentication.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson reads the token from either the "access_token" or the "token" key.
 */
@Parcelize
data class Bearer(
    @SerializedName(value = "access_token", alternate = ["token"])
    var token: String,
    @SerializedName("refresh_token")
    var refreshToken: String?,
    @SerializedName("token_type")
    var tokenType: String? = null,
    @SerializedName("expires_in")
    var expiresIn: Int = 0
) : Parcelable
