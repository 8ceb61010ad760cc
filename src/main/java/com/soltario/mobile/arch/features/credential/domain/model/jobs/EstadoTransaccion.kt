/*
 * Transaction status carried beside Datos in ObtenerInformacionLaboralResult, holding a numeric
 * code, a description and an id.
 */
package com.soltario.mobile.arch.features.credential.domain.model.jobs

import com.google.gson.annotations.SerializedName

data class EstadoTransaccion(
    @SerializedName("Codigo")
    val codigo: Int,
    @SerializedName("Descripcion")
    val descripcion: String,
    @SerializedName("Id")
    val id: String
)
