/*
 * Describes a Gson-parsed, parcelable credential whose type is reported to CredentialServer as
 * ART.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.Parcelize

/**
 * Unannotated lastUpdate maps to the key lastUpdate and, being var, can change after parsing.
 */
@Parcelize
class ArtCredential(
    @SerializedName("Nombre") val nombre: String,
    @SerializedName("FechaNacimiento") val fechaNacimiento: String,
    @SerializedName("Cuil") val cuil: String,
    @SerializedName("Sexo") val sexo: String,
    @SerializedName("Poliza") val poliza: Poliza,
    override var lastUpdate: String?
) : CredentialServer(), Parcelable, CredentialModel {
    /**
     * Getter without a backing field, so it is never serialized or parceled.
     */
    override val typeCredential: CredentialType get() = CredentialType.ART
}
