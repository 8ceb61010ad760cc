/*
 * Carries a document number, name and photo string, read from JSON through Gson field names and
 * passable between Android components via Parcelize.
 */
package com.soltario.mobile.feature.dni.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DniDigital (
    @SerializedName("dni")
    val dni: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("photo")
    val photo: String?

) : Parcelable
