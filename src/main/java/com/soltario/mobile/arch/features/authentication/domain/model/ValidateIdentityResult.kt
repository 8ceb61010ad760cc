/*
 * Holds the validation outcome. Gson fills error from a JSON boolean and messages from a string.
 */
package com.soltario.mobile.arch.features.authentication.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * messages is nullable, so a response with no message text deserializes with null here.
 */
@Parcelize
data class ValidateIdentityResult(
    @SerializedName("error") val error: Boolean,
    @SerializedName("messages") val messages: String?,
) : Parcelable
