/*
 * Holds a professional's record read from JSON through Gson, with each property bound to its key
 * by SerializedName.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class Professional(
    @SerializedName("numeroDocumento")
    val numeroDocumento: String?,
    @SerializedName("nombre")
    val nombre: String?,
    @SerializedName("apellido")
    val apellido: String?,
    @SerializedName("idProfesional")
    val idProfesional: String?,
    @SerializedName("fechaNacimiento")
    val fechaNacimiento: String?,
    @SerializedName("claveProfesional")
    val claveProfesional: String
) {
    /**
     * Computed on each read, so null name parts print as the text null: nombre null and apellido
     * Díaz give "null Díaz".
     */
    val person: String
        get() = "$nombre $apellido"
}
