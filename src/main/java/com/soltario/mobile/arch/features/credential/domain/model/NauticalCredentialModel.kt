/*
 * Holds one nautical credential as Gson parses it from server JSON, with each SerializedName key
 * mapped onto a property. Parcelize lets instances travel through Android Bundles, and the
 * supertypes let callers treat it like other credentials.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.Parcelize

/**
 * lastUpdate has no SerializedName, so Gson matches it by its property name; it is nullable and
 * mutable, so it may be missing from JSON or set later.
 */
@Parcelize
data class NauticalCredentialModel(
    @SerializedName("ndoc")
    val dni: String,
    @SerializedName("habilitacion")
    val licenceType: String,
    @SerializedName("nroHabilitacion")
    val licenceId: String,
    @SerializedName("nombre")
    val name: String,
    @SerializedName("sexo")
    val gender: String,
    @SerializedName("grupoSan")
    val bloodType: String,
    @SerializedName("donante")
    val donor: String,
    @SerializedName("alergico")
    val allergens: String,
    @SerializedName("mail")
    val mail: String,
    @SerializedName("apellido")
    val lastName: String,
    @SerializedName("destino")
    val destino: String,
    @SerializedName("vencimiento")
    val expires: String,
    @SerializedName("imagenes")
    val images: Imagenes,
    override var lastUpdate: String?
) : CredentialServer(), Parcelable, CredentialModel {
    /**
     * A getter with no backing field and outside the constructor, so neither Parcelize nor Gson
     * stores it; every instance reports NAUTICAL.
     */
    override val typeCredential: CredentialType
        get() = CredentialType.NAUTICAL

}
