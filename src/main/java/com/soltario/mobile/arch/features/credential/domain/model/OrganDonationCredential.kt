package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Every field but lastUpdate may be missing, so the pending-expression card can be built from
 * lastUpdate alone.
 */
@Parcelize
data class OrganDonationCredential(
    @SerializedName("fecha_modificacion")
    val modificationDate: String? = null,
    @SerializedName("credencial_frente")
    val frente: String? = null,
    @SerializedName("credencial_dorso")
    val dorso: String? = null,
    @SerializedName("credencial_qr")
    val qr: String? = null,
    override var lastUpdate: String?
) : CredentialServer(), Parcelable, CredentialModel {

    /**
     * Computed from no field, so it is kept out of the Parcel. An instance restored from a Parcel
     * still reports ORGAN_DONATION.
     */
    @IgnoredOnParcel
    override val typeCredential: CredentialType
        get() = CredentialType.ORGAN_DONATION
}
