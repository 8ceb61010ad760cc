package com.soltario.mobile.arch.features.dni.domain.model

import com.google.gson.annotations.SerializedName

/**
 * DniRevokeRequest
 *
 * Modelo para la petición de revocación de DNI.
 */
data class DniRevokeRequest(

    @SerializedName(value = "dni") val dni: String
)
