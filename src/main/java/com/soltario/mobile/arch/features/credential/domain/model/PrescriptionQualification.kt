/*
 * Wraps one qualification code for Gson and Parcelable use.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The code defaults to null, so a missing key still gives an instance.
 */
@Keep
@Parcelize
data class PrescriptionQualification(
    @SerializedName("code")
    val code: PrescriptionCoding?=null
): Parcelable
