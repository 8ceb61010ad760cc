/*
 * Holds one person's educational degrees credential. Gson fills it from JSON keys, and Parcelize
 * lets it pass between Android components.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the constructor properties. Gson matches lastUpdate by its field name
 * because it has no SerializedName, and it is the only mutable field.
 */
@Parcelize
data class EducationalDegreesCredential(
    @SerializedName("apellido")
    val apellido: String,
    @SerializedName("nombre")
    val nombre: String,
    @SerializedName("documento")
    val documento: String,
    @SerializedName("tipoDocumento")
    val tipoDocumento: Int,
    @SerializedName("genero")
    val genero: String,
    @SerializedName("certificados")
    val certificados: List<Certificado>,
    override var lastUpdate: String?,
) : CredentialServer(), Parcelable, CredentialModel {
    /**
     * This is a computed getter, so it is never parceled and always reports EDUCATION_DEGREES,
     * whatever the content.
     */
    override val typeCredential: CredentialType
        get() = CredentialType.EDUCATION_DEGREES


}
