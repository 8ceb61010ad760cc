/*
 * Holds the person, document and registration values Gson reads from JSON and marks the result as
 * the MEDULLA credential type; every value stays a plain string, and dates are not parsed.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType

import kotlinx.parcelize.Parcelize

@Parcelize
data class MedullaDonationCredential(
    @SerializedName("nombre")
    val name: String,
    @SerializedName("apellido")
    val lastName: String,
    @SerializedName("tipo_documento")
    val documentType: String,
    @SerializedName("nro_documento")
    val documentNumber: String,
    @SerializedName("donante")
    val donant: String,
    @SerializedName("credencial")
    val credential: String,
    @SerializedName("fecha_registro")
    val registerDate: String,
    override var lastUpdate: String?
) : CredentialServer(), Parcelable, CredentialModel {
    /**
     * This getter is never parcelled, while lastUpdate has no default here and must be passed on
     * every construction.
     */
    override val typeCredential get() = CredentialType.MEDULLA
}
