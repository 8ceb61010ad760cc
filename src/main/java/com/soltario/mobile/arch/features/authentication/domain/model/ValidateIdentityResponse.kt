/*
 * Wraps the one result object that Gson reads from the response's result key, and is Parcelable
 * like the other models.
 */
package com.soltario.mobile.arch.features.authentication.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValidateIdentityResponse(
    @SerializedName("result") val result: ValidateIdentityResult,
) : Parcelable
