/*
 * Maps one procedure record from JSON with Spanish keys onto English-named properties through
 * Gson's SerializedName, and makes it Parcelable so it can travel in a Bundle. Every property
 * except id is nullable, so missing JSON keys stay null.
 */
package com.soltario.mobile.arch.features.turns.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code from the constructor properties, in
 * declaration order.
 */
@Parcelize
data class Procedure(
    @SerializedName("descripcion")
    val description: String?,
    @SerializedName("descripcion_adicional")
    val additionalDescription: String?,
    @SerializedName("enlace")
    val link: String?,
    @SerializedName("especial")
    val especial: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("id_argentina_gob_ar")
    val idSelroRel: String?,
    @SerializedName("nivel")
    val level: String?,
    @SerializedName("nombre")
    val name: String?,
    @SerializedName("redirect")
    val redirect: String?,
    @SerializedName("tratamiento_borrado_temporal_especial")
    val tratamientoBorradoTemporalEspecial: Boolean?,
    @SerializedName("turnos_por_dia")
    val turnosPorDia: Int?,
    @SerializedName("validacion_renaper")
    val validacionRenaper: Boolean?
) : Parcelable
