/*
 * Holds one voting credential record as parsed from JSON by Gson, with each upper-case key bound
 * to a property, and lets it pass between Android components as a Parcelable. It extends
 * CredentialServer, implements CredentialModel and reports its kind through a fixed credential
 * type.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads every primary-constructor property, lastUpdate included. Only dni and
 * pdf are declared non-null. lastUpdate carries no SerializedName key and is an overridden,
 * mutable var.
 */
@Parcelize
data class PadronCredential(
    @SerializedName("CIRCU") val circu: String?,
    @SerializedName("CIRCU_ORI") val circuOri: String?,
    @SerializedName("CODDISTRITO") val districtCode: String?,
    @SerializedName("DESLOC") val locationDescription: String?,
    @SerializedName("DIRLOC") val locationAddress: String?,
    @SerializedName("DISTRITO") val district: String?,
    @SerializedName("DOMICILIO") val address: String?,
    @SerializedName("ESTADO") val state: String?,
    @SerializedName("FOTO_ORIGINAL") val originalPicture: String?,
    @SerializedName("LAT") val latitude: String?,
    @SerializedName("LON") val longitude: String?,
    @SerializedName("MATRICULA") val dni: String,
    @SerializedName("MESA") val table: String?,
    @SerializedName("MESA_ORI") val tableOri: String?,
    @SerializedName("NOMBRE") val name: String?,
    @SerializedName("ORDEN") val order: String?,
    @SerializedName("PADR_NUMREG") val number: String?,
    @SerializedName("PADR_NUMREG_CODE") val numberCode: String?,
    @SerializedName("PADRON") val padron: String?,
    @SerializedName("SECC") val secc: String?,
    @SerializedName("SECC_ORI") val seccOri: String?,
    @SerializedName("SEXO") val gender: String?,
    @SerializedName("TIPDOC") val docType: String?,
    @SerializedName("TIPO") val type: String?,
    @SerializedName("CREDENCIAL_PDF") val pdf: String,
    override var lastUpdate: String?
) : CredentialServer(), Parcelable, CredentialModel {

    /**
     * The value is computed on each access and has no backing field, so it is never parcelled or
     * read from JSON, and it is VOTING for every instance.
     */
    override val typeCredential: CredentialType
        get() = CredentialType.VOTING
}
