/*
 * Holds a record of string fields read by Gson, which maps each JSON key to a property. The birth
 * date stays an unparsed string.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter defaults to an empty string, so Kotlin also generates a no-argument constructor.
 */
class Son(
    @SerializedName("dni")
    val dni: String = "",
    @SerializedName("nombre")
    val name: String = "",
    @SerializedName("apellido")
    val lastName: String = "",
    @SerializedName("sexo")
    val sex: String = "",
    @SerializedName("fecha_nacimiento")
    val birthday: String = ""
) : Serializable, CredentialModel
