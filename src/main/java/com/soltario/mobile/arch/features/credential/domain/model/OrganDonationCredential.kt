package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrganDonationCredential(
    @SerializedName("fecha_modificacion")
    val modificationDate: String?,
    @SerializedName("credencial_frente")
    val frente: String?,
    @SerializedName("credencial_dorso")
    val dorso: String?,
    @SerializedName("credencial_qr")
    val qr: String?,
    override var lastUpdate: String?
) : CredentialServer(), Parcelable, CredentialModel {

    @IgnoredOnParcel
    override val typeCredential: CredentialType
        get() = CredentialType.ORGAN_DONATION
}
