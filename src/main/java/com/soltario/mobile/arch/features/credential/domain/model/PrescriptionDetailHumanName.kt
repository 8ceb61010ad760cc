/*
 * Holds a person's name as a family string plus a list of given names.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Given names are a list, so several stay in order, and either field may be null.
 */
@Keep
@Parcelize
data class PrescriptionDetailHumanName(
    @SerializedName("family")
    val family: String? = null,
    @SerializedName("given")
    val given: List<String>? = null
) : Parcelable
