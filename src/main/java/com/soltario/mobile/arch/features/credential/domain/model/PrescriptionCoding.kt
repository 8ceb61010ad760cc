/*
 * Holds the nullable coding list that Gson reads for a prescription.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from renaming fields Gson reads by name.
 */
@Keep
@Parcelize
data class PrescriptionCoding(
    @SerializedName("coding")
    val coding: List<PrescriptionCode>? = null
) : Parcelable
