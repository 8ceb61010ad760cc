/*
 * One person entry in Fields.turns, mapped by Gson from Spanish keys; all fields are nullable so
 * absent keys stay null, and Parcelize lets Fields parcel its list.
 */
package com.soltario.mobile.arch.features.turns.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Multiturn(
    @SerializedName("nombre") val name: String?,
    @SerializedName("apellido") val lastName: String?,
    @SerializedName("dni") val document: String?,
    @SerializedName("cuil") val cuil: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("sexo") val gender: String?,
    @SerializedName("tipoDoc") val documentType: String?,
    @SerializedName("documentoExtranjero") val foreignerDocument: String?,
) : Parcelable
