/*
 * Carries the prescription list Gson reads from the JSON key "recetas" and marks it as a
 * medical-prescriptions credential.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MedicalPrescriptionResponse(
    @SerializedName("recetas")
    val recipes: List<MedicalPrescription>,
    override var lastUpdate: String? = null
): CredentialServer(), CredentialModel, Parcelable {
    /**
     * This getter has no backing field, so Parcelize never writes it.
     */
    override val typeCredential get() = CredentialType.MEDICAL_PRESCRIPTIONS
}
