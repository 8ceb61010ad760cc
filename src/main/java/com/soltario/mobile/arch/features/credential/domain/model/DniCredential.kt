/*
 * Holds a DNI credential: an activation flag plus lastUpdate, parcelable, with typeCredential
 * fixed to DNI.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.Parcelize

@Parcelize
data class DniCredential(
    override var lastUpdate: String?,
    val isActivated: Boolean
) : CredentialServer(), Parcelable, CredentialModel {
    /**
     * This getter has no backing field, so it is never parceled.
     */
    override val typeCredential: CredentialType
        get() = CredentialType.DNI
}
