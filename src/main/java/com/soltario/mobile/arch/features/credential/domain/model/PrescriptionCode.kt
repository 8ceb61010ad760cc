/*
 * Carries a code and its display text, parsed from JSON by Gson and Parcelable.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both fields default to null, so an instance can be built with neither argument and either key
 * may be missing.
 */
@Keep
@Parcelize
data class PrescriptionCode(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("display")
    val display: String? = null
) : Parcelable
