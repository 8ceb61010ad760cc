/*
 * Holds ANMAC credential sections read by Gson, parceled through @Parcelize. Every section is
 * nullable, lists included, so callers must handle null rather than expect empty lists.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnmacCredentialsModel(
    @SerializedName("clu")
    val clu: Clu?,
    @SerializedName("aten")
    val aten: List<Aten>?,
    @SerializedName("aport")
    val aport: List<Aport>?,
    @SerializedName("it")
    val it: It?,
    override var lastUpdate: String?
) : CredentialServer(), Parcelable, CredentialModel {
    /**
     * A getter with no backing field that always reports CREDENTIAL_ANMAC.
     */
    override val typeCredential get() = CredentialType.CREDENTIAL_ANMAC
}
