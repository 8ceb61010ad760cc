/*
 * Holds the optional "coding" list Gson reads from JSON, and a missing key leaves it null rather
 * than an empty list.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MedicationCodeableConcept(
    @SerializedName("coding")
    val coding: List<MedicationCoding>? = null
): Parcelable
