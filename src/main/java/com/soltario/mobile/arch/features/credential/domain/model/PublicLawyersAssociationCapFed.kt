/*
 * Holds a public lawyers' association credential read from JSON through Gson key bindings, and
 * makes it Parcelable so it can be passed between Android components. It extends CredentialServer
 * and implements CredentialModel, and reports its kind through typeCredential.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the primary constructor properties. This includes
 * lastUpdate, the only mutable and nullable one.
 */
@Parcelize
data class PublicLawyersAssociationCapFed(

    @SerializedName("nombre") val nombre: String,

    @SerializedName("apellido") val apellido: String,

    @SerializedName("documento") val documento: String,

    @SerializedName("sexo") val sexo: String,

    @SerializedName("nacimiento") val nacimiento: String,

    @SerializedName("dato_del_documento_1") val dato_del_documento_1: String,

    @SerializedName("dato_del_documento_2") val dato_del_documento_2: String,

    @SerializedName("vencimiento") val vencimiento: String,

    @SerializedName("estado") val estado: String,

    @SerializedName("frente") val frente: String,

    @SerializedName("dorso") val dorso: String,

    @SerializedName("qr") val qr: String,

    override var lastUpdate: String?,
) : CredentialServer(), Parcelable, CredentialModel {
    /**
     * Always PUBLIC_LAWYERS_CAP, whatever the field values.
     */
    override val typeCredential: CredentialType
        get() = CredentialType.PUBLIC_LAWYERS_CAP
}
