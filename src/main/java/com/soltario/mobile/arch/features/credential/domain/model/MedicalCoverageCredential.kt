/*
 * Holds a medical coverage record read from the JSON keys rnos, cobertura and servicio. Each of
 * these defaults to an empty string when it is not passed to the constructor.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.Parcelize

@Parcelize
class MedicalCoverageCredential(
    @SerializedName("rnos") val rnos: String = "",
    @SerializedName("cobertura") val cobertura: String = "",
    @SerializedName("servicio") val servicio: String = "",
    override var lastUpdate: String? = null
) : CredentialServer(),Parcelable,CredentialModel {
    /**
     * This getter has no backing field, so Gson does not serialize it and it is not parceled.
     */
    override val typeCredential: CredentialType
        get() = CredentialType.MEDICAL_COVERAGE

}
