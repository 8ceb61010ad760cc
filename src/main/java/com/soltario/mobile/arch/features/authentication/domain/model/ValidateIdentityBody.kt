/*
 * Holds the request fields for identity validation. Gson maps each property to the JSON key of the
 * same spelling, and @Parcelize makes the object Parcelable so it can be passed in an Intent or
 * Bundle.
 */
package com.soltario.mobile.arch.features.authentication.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is a required, non-null constructor argument. appPlatformId is the only number; all
 * other fields are strings.
 */
@Parcelize
data class ValidateIdentityBody(
    @SerializedName("packageType") val packageType: String,
    @SerializedName("faceMatch") val faceMatch: String,
    @SerializedName("appVersionName") val appVersionName: String,
    @SerializedName("deviceOperativeSystem") val deviceOperativeSystem: String,
    @SerializedName("deviceOperativeSystemVersion") val deviceOperativeSystemVersion: String,
    @SerializedName("deviceManufacture") val deviceManufacture: String,
    @SerializedName("deviceName") val deviceName: String,
    @SerializedName("appPlatformId") val appPlatformId: Int,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("packageId") val packageId: String,
    @SerializedName("sdkVersion") val sdkVersion: String,
) : Parcelable
