/*
 * Holds the optional "display" text Gson reads from JSON, which is null when the key is absent,
 * and can be passed between Android components.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MedicationCoding(
    @SerializedName("display")
    val display: String? = null
): Parcelable
