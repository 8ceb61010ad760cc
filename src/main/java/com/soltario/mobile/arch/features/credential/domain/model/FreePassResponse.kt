/*
 * Wraps the free-pass credential read from "respuesta" together with a mutable lastUpdate, and
 * reports FREE_PASS as its credential type.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType

import kotlinx.parcelize.Parcelize

@Parcelize
data class FreePassResponse(
    @SerializedName("respuesta") val respuesta: FreePassCredential,
    override var lastUpdate: String?,
) : CredentialServer(), Parcelable {

    override val typeCredential: CredentialType
        get() = CredentialType.FREE_PASS

    /**
     * Any non-empty qr counts as present, even one made only of spaces.
     */
    fun hasQr() : Boolean = respuesta.qr.isNotEmpty()
}
