/*
 * Gson request body that carries a token, a device ID and a platform name.
 */
package com.soltario.mobile.arch.features.authentication.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * devicesId is sent under the "dispositivo" key. platform defaults to "Android" unless the caller
 * sets it.
 */
@Keep
@Parcelize
data class RegisterDeviceTokenBody(
    @SerializedName("token") val token: String,
    @SerializedName("dispositivo") val devicesId: String,
    @SerializedName("platform") val platform: String = "Android"
) : Parcelable
