/*
 * Holds one person's vaccine credential as parsed by Gson from JSON with Spanish keys, and can be
 * passed between Android components as a Parcelable CredentialModel.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VaccineCredentail(
    @SerializedName("aplicaciones")
    val applications: List<CovidApplication>,
    @SerializedName("persona")
    val person: Person,
    @SerializedName("imgFrente")
    val frontImage: String?,
    @SerializedName("imgQrValidador")
    val validatorQrImg: String?,
    @SerializedName("esquemaVacunacion")
    val schema: String,
    var isMe: Boolean = false,
): Parcelable, CredentialModel
