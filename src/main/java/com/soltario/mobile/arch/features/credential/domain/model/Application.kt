/*
 * Holds one application record read from JSON whose keys differ from the property names. Each
 * @SerializedName maps a JSON key to its property, so renaming a property does not affect Gson,
 * but changing an annotation string stops that key from parsing. @Parcelize generates the
 * Parcelable code, so a whole record can travel in a Bundle. The class can also be used wherever a
 * CredentialModel is expected.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only three properties are nullable. Gson fills fields by reflection, so a missing key can still
 * leave a non-null String property holding null. All date fields stay as unparsed strings.
 */
@Parcelize
data class Application(
    @SerializedName("apellido")
    val lastName: String,
    @SerializedName("fechaAplicacion")
    val applicationDate: String,
    @SerializedName("fechaNacimiento")
    val birthDate: String,
    @SerializedName("fechaRegistro")
    val registrationDate: String,
    @SerializedName("idCmdbPersona")
    val idCmdbPersona: Long,
    @SerializedName("idSniAplicacion")
    val idSniAplicacion: Int,
    @SerializedName("idSniAplicacionCondicion")
    val idSniAplicacionCondicion: Int,
    @SerializedName("idSniVacuna")
    val idSniVacuna: Int,
    @SerializedName("idSniVacunaEsquema")
    val idSniVacunaEsquema: Int,
    @SerializedName("idTipoDoc")
    val idTipoDoc: Int,
    @SerializedName("lote")
    val lote: String,
    @SerializedName("nombre")
    val name: String,
    @SerializedName("nombreGeneralVacuna")
    val nombreGeneralVacuna: String?,
    @SerializedName("nrodoc")
    val dni: String,
    @SerializedName("origenCodigo")
    val origenCodigo: String,
    @SerializedName("origenDepartamento")
    val origenDepartamento: String,
    @SerializedName("origenLocalidad")
    val origenLocalidad: String,
    @SerializedName("origenNombre")
    val origenNombre: String,
    @SerializedName("origenProvincia")
    val origenProvincia: String,
    @SerializedName("sexo")
    val sexo: String?,
    @SerializedName("sniAplicacionCondicionNombre")
    val sniAplicacionCondicionNombre: String,
    @SerializedName("sniDosisNombre")
    val sniDosisNombre: String,
    @SerializedName("sniDosisOrden")
    val sniDosisOrden: String,
    @SerializedName("sniTipoExcepcionNombre")
    val sniTipoExcepcionNombre: String,
    @SerializedName("sniVacunaEsquemaNombre")
    val sniVacunaEsquemaNombre: String,
    @SerializedName("sniVacunaNombre")
    val sniVacunaNombre: String?
) : Parcelable, CredentialModel
