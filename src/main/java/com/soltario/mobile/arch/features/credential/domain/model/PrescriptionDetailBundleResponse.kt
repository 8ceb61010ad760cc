/*
 * Models a Gson-parsed bundle of prescription detail entries that also acts as a CredentialServer
 * and CredentialModel, and every instance reports the medical prescriptions credential type.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.Parcelize

/**
 * Only lastUpdate lacks a default, so Kotlin callers must pass it.
 */
@Keep
@Parcelize
data class PrescriptionDetailBundleResponse(
    @SerializedName("resourceType")
    val resourceType: String? = null,
    @SerializedName("entry")
    val entry: List<PrescriptionDetailEntry>? = null,
    override var lastUpdate: String?
) : CredentialServer(), CredentialModel, Parcelable {
    /**
     * A fixed getter rather than a constructor property, so Parcelize does not write it and it
     * never depends on content.
     */
    override val typeCredential: CredentialType
        get() = CredentialType.MEDICAL_PRESCRIPTIONS

}
