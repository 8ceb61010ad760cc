/*
 * Carries a success flag and a message read from JSON. Both fields are nullable, and @Parcelize
 * makes the class Parcelable.
 */
package com.soltario.mobile.arch.network

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NetworkResponse(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("msg")
    val msg: String?
): Parcelable
