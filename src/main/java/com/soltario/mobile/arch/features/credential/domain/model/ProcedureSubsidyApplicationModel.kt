/*
 * Describes a subsidy credential read from JSON. Its Inscription list comes from the inscripcion
 * key, lastUpdate overrides the CredentialServer property, and its type stays fixed whatever the
 * payload holds.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.Parcelize

/**
 * Model que representa un [com.soltario.mobile.arch.features.credential.enums.CredentialType] "Subsidios"
 */
@Parcelize
data class ProcedureSubsidyApplicationModel(
    @SerializedName("inscripcion")
    val inscripcion: List<Inscription>?,
    override var lastUpdate: String?
) : CredentialServer(), Parcelable, CredentialModel {
    /**
     * This is computed on each read and is not a constructor property, so Parcelize never writes
     * it and Gson never sets it.
     */
    override val typeCredential: CredentialType
        get() = CredentialType.SUBSIDIES
}
