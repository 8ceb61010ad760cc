package com.soltario.mobile.arch.features.dni.domain.model

/**
 * DniRevokeResponse
 *
 * Modelo para la respuesta de revocación de DNI.
 */
data class DniRevokeResponse(

    val codigo: Int?,

    val mensaje: String?,

    val data: Data?
) {

    /**
     * Data
     *
     * Modelo de datos contenidos dentro de [DniRevokeResponse].
     */
    data class Data(
        val code: Int?,
        val status: String?,
        val statusMessage: String?,
        val documentNumber: String?,
        val endpointId: Long?
    )
}
