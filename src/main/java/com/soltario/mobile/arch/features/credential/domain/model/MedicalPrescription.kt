/*
 * Describes one medical prescription read from JSON, mapping the keys fecha and prescriptor onto
 * the English names date and prescriber. It can be passed between Android components as a
 * Parcelable.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.Parcelize

/**
 * Only id has a default value, so every other argument must be supplied when the class is built in
 * code.
 */
@Parcelize
@Keep
data class MedicalPrescription(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("cuir")
    val cuir: String?,
    @SerializedName("fecha")
    val date: String?,
    @SerializedName("prescriptor")
    val prescriber: Prescriber?,
    @SerializedName("endpoint")
    val endpoint: String?
): CredentialModel,Parcelable {
    /**
     * This property is not marked override, and it is a getter with no backing field, so it is
     * neither serialized nor parceled.
     */
    val typeCredential: CredentialType
        get() = CredentialType.MEDICAL_PRESCRIPTIONS

}
