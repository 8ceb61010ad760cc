/*
 * Wraps a NotaryCABA record together with the codigo and detalle fields of the same JSON object,
 * and exposes it as a CredentialServer and CredentialModel with a fixed credential type.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.Parcelize

/**
 * lastUpdate has no SerializedName, so Gson matches it by its own name. It is a var, so unlike the
 * other properties it can change after construction.
 */
@Parcelize
data class NotaryCABACredential(
    @SerializedName("codigo")
    val codigo: String?,
    @SerializedName("infoEscribano")
    val infoEscribano: NotaryCABA?,
    @SerializedName("detalle")
    val detalle: String?,
    override var lastUpdate: String?
) : CredentialServer(), Parcelable, CredentialModel {

    /**
     * The type comes from a getter rather than a stored field, so it is neither written to the
     * Parcel nor passed to the constructor.
     */
    override val typeCredential: CredentialType
        get() = CredentialType.CREDENTIAL_NOTARY_CABA

}
