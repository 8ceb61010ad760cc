/*
 * Personal data and a result message, read by Gson using the capitalised JSON keys in each
 * @SerializedName; the two contribution lists share the MisAportes type and are nullable, so
 * either may be absent.
 */
package com.soltario.mobile.arch.features.credential.domain.model.jobs

import com.google.gson.annotations.SerializedName

data class Datos(
    @SerializedName("Apellido")
    val apellido: String,
    @SerializedName("CodigoMensaje")
    val codigoMensaje: Int,
    @SerializedName("Cuil")
    val cuil: Long,
    @SerializedName("Mensaje")
    val mensaje: String,
    @SerializedName("MisAportes")
    val misAportes: MisAportes?,
    @SerializedName("MisAportesCasasParticulares")
    val misAportesCasasParticulares: MisAportes?,
    @SerializedName("Nombre")
    val nombre: String
)
