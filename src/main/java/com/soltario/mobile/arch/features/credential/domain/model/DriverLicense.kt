/*
 * Parcelable model of a driver license credential that Gson fills from JSON: each @SerializedName
 * key matches its property name, and lastUpdate, having no annotation, is read under its own field
 * name. Parcelize writes the constructor properties to a parcel and reads them back in the same
 * order. Only lastUpdate is a var, so it can be changed after parsing.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The flags retenida, inhabilitada and suspendida come as the strings "true" or "false".
 */
@Parcelize
data class DriverLicense(
    @SerializedName("nombre")
    val nombre: String,
    @SerializedName("apellido")
    val apellido: String,
    @SerializedName("numeroDocumento")
    val numeroDocumento: String,
    @SerializedName("fechaVencimiento")
    val fechaVencimiento: String,
    @SerializedName("retenida")
    val retenida: String?,
    @SerializedName("inhabilitada")
    val inhabilitada: String?,
    @SerializedName("suspendida")
    val suspendida: String?,
    @SerializedName("observaciones")
    val observaciones: String,
    @SerializedName("observacionesEnLicencia")
    val observacionesEnLicencia: String,
    @SerializedName("frente")
    val frente: String?,
    @SerializedName("dorso")
    val dorso: String?,
    @SerializedName("qr")
    val qr: String,
    override var lastUpdate: String?
) : CredentialServer(), Parcelable, CredentialModel {

    /**
     * No backing field, so every instance reports DRIVER_LICENSE whatever the JSON or parcel held.
     */
    @IgnoredOnParcel
    override val typeCredential: CredentialType
        get() = CredentialType.DRIVER_LICENSE
}
