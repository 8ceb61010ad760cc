/*
 * Result object held by Jobs, pairing the returned Datos with its EstadoTransaccion status.
 */
package com.soltario.mobile.arch.features.credential.domain.model.jobs

import com.google.gson.annotations.SerializedName

data class ObtenerInformacionLaboralResult(
    @SerializedName("Datos")
    val datos: Datos,
    @SerializedName("EstadoTransaccion")
    val estadoTransaccion: EstadoTransaccion
)
