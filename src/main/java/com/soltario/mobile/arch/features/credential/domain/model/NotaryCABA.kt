/*
 * Holds one notary record read from a JSON object by Gson, with each property bound to the key
 * named in its SerializedName. Parcelize generates the Parcelable code, so the record can be
 * written to and read back from a Parcel.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null. registro,
 * matricula and numDoc are Int, so their JSON values must be whole numbers that fit in an Int.
 */
@Parcelize
data class NotaryCABA(

    @SerializedName("nombre")
    val nombre: String?,

    @SerializedName("apellido")
    val apellido: String?,

    @SerializedName("cargo")
    val cargo: String?,

    @SerializedName("sexo")
    val sexo: String?,

    @SerializedName("estadoEscribano")
    val estadoEscribano: String?,

    @SerializedName("registro")
    val registro: Int?,

    @SerializedName("matricula")
    val matricula: Int?,

    @SerializedName("numDoc")
    val numDoc: Int?,

    @SerializedName("tipoDoc")
    val tipoDoc: String?,

    @SerializedName("token")
    val token: String?,

    @SerializedName("fechaHoraVencimientoCredencial")
    val fechaHoraVencimientoCredencial: String?,

    @SerializedName("imagen")
    val imagen: String?,

    @SerializedName("dorso")
    val dorso: String?,

    @SerializedName("qr")
    val qr: String?

) : Parcelable
