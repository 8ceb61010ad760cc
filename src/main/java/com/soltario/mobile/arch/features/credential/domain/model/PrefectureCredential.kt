/*
 * Holds one credential record read from JSON: Gson fills each property from its @SerializedName
 * key, and every field is nullable, so a missing key gives null instead of an error. Being
 * Parcelable, the record can be passed between Android components, and it reports a fixed
 * credential type.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrefectureCredential(
    @SerializedName("id_creden")
    val idCreden : String?,
    @SerializedName("nombre")
    val nombre : String?,
    @SerializedName("apellido")
    val apellido : String?,
    @SerializedName("cuil")
    val cuil : String?,
    @SerializedName("grado")
    val grado : String?,
    @SerializedName("documento")
    val documento : String?,
    @SerializedName("donante")
    val donante : String?,
    @SerializedName("alergico")
    val alergico : String?,
    @SerializedName("g_sang")
    val gSang : String?,
    @SerializedName("emision")
    val emision : String?,
    @SerializedName("vencimiento")
    val vencimiento : String?,
    @SerializedName("int_apellido_nombre")
    val intApellidoNombre : String?,
    @SerializedName("int_cargo")
    val intCargo : String?,
    @SerializedName("int_grado")
    val intGrado : String?,
    @SerializedName("estado")
    val estado : String?,
    @SerializedName("front")
    val front : String?,
    @SerializedName("back")
    val back : String?,
    @SerializedName("qr")
    val qr : String?,
    override var lastUpdate: String?
) : CredentialServer(), Parcelable, CredentialModel {

    /**
     * Not read from JSON: every instance reports the prefecture type, whatever the payload holds.
     */
    override val typeCredential: CredentialType
        get() = CredentialType.CREDENTIAL_PREFECTURE
}
