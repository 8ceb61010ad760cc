package com.soltario.mobile.arch.features.dni.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * DniQr
 *
 * Entidad que representa un DNI capturado mediante código QR.
 */
@Parcelize
data class DniQr(

    @SerializedName(value = "codigo") val codigo: Int?,

    @SerializedName(value = "mensaje") val mensaje: String?,

    @SerializedName(value = "datos") val datos: DniQrDatos?
): Parcelable
