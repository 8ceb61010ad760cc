/*
 * Holds a server page of children with its total count, as a credential whose type is always SONS.
 */
package com.soltario.mobile.arch.features.sons.domain.model

import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.Son
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import java.io.Serializable

/**
 * Gson maps the JSON "hits" array onto children, and lastUpdate overrides the base credential
 * field.
 */
class Sons(
    @SerializedName("total") val total: Int,
    @SerializedName("hits") val children: List<Son>,
    override var lastUpdate: String?
) : CredentialServer(), Serializable {
    override val typeCredential: CredentialType
        get() = CredentialType.SONS
}
