/*
 * Gson request body that describes a device by its ID, model and OS version, the app by its
 * package and version, and carries a token ID.
 */
package com.soltario.mobile.arch.features.authentication.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RegisterDeviceTokenInIdBody(
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("deviceModel") val deviceModel: String,
    @SerializedName("packageId") val packageId: String,
    @SerializedName("tokenId") val tokenId: String,
    @SerializedName("platformId") val platformId: Int = 1,
    @SerializedName("versionCode") val versionCode: Int,
    @SerializedName("versionName") val versionName: String,
    @SerializedName("osVersion") val osVersion: Int,
) : Parcelable
