/*
 * Gson model for a response that nests a VaccineCredentail under "carnet" beside result, status
 * and timestamp strings. lastUpdate has no @SerializedName, so Gson matches it by its own name.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.Parcelize

@Parcelize
data class CovidVaccineResponse(
        @SerializedName("carnet")
        val vaccineCredentail: VaccineCredentail,
        @SerializedName("resultado")
        val result: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("timestamp")
        val timestamp: String,
        override var lastUpdate: String?
) : CredentialServer(), Parcelable{

    /**
     * A getter with no backing field, so Parcelize writes only the constructor properties, and
     * this always reports COVID_19.
     */
    override val typeCredential: CredentialType get() {
        return CredentialType.COVID_19
    }
}
