/*
 * Gson-mapped person record, Spanish JSON keys renamed to English properties, carrying Multiturn
 * entries and Parcelable for Android bundles.
 */
package com.soltario.mobile.arch.features.turns.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Fields(
    @SerializedName("apellido") val lastName: String?,
    @SerializedName("documentoExtranjero") val foreignerDocument: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("multiturnos") val turns: List<Multiturn>?,
    @SerializedName("nombre") val name: String?,
    @SerializedName("cuil") val cuil: String?,
) : Parcelable {

    /**
     * Joins with one space; a null part prints as null.
     */
    val person: String get() = "$name $lastName"
}
