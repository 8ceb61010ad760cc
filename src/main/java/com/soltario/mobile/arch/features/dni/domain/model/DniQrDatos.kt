package com.soltario.mobile.arch.features.dni.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * DniQrDatos
 *
 * Entidad que representa el subconjunto de datos de un DNI capturado mediante código QR.
 */
@Parcelize
data class DniQrDatos(

    @SerializedName(value = "dni") val dni: String?,

    @SerializedName(value = "sexo") val sexo: String?,

    @SerializedName(value = "apellido") val apellido: String?,

    @SerializedName(value = "nombre") val nombre: String?,

    @SerializedName(value = "qr") val qr: String?

): Parcelable
