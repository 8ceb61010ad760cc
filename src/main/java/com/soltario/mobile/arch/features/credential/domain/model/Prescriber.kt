/*
 * Carries a prescriber's license and name, parsed from JSON by Gson and Parcelable for passing
 * between components.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Prescriber(
    @SerializedName("matricula")
    val license: String?,
    @SerializedName("nombre")
    val name: String?
) : Parcelable
