/*
 * Groups a persona with its list of CannabisCredential tramites, parsed from JSON, as the cannabis
 * kind of CredentialServer.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.Parcelize

@Parcelize
data class CannabisModel(
        @SerializedName("persona") val persona: Persona,
        @SerializedName("tramites") val tramites: List<CannabisCredential>,
        override var lastUpdate: String?
    ) : CredentialServer(), Parcelable, CredentialModel {

        /**
         * Computed getter, so every instance reports CANNABIS whatever the JSON holds.
         */
        override val typeCredential: CredentialType
            get() = CredentialType.CANNABIS
}
