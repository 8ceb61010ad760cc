/*
 * Combines one professional's data, that professional's list of license entries and a lastUpdate
 * value. The whole response is tagged as the MEDICAL_LICENSES credential type.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType

/**
 * Both profesional and licenses are nullable, so callers must handle a response that lacks either
 * key.
 */
@Keep
data class MedicalLicensesResponse(
    @SerializedName("profesional")
    val profesional : Professional?,
    @SerializedName("matriculas")
    val licenses : List<MedicalLicenseCredential>?,
    override var lastUpdate: String?,
    ) : CredentialServer(),CredentialModel {

    override val typeCredential: CredentialType
        get() = CredentialType.MEDICAL_LICENSES
}
