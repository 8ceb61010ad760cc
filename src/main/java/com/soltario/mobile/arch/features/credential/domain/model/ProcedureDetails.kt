/*
 * Holds the details of one procedure as read from JSON with Gson and passed between Android
 * components as a Parcelable. Each property is bound to a Spanish JSON key through SerializedName,
 * so a Kotlin property can be renamed freely, but changing a key string stops that field from
 * being parsed. It also implements CredentialModel, so it can be used wherever that type is
 * expected.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor that Gson
 * can call; keys absent from the JSON then stay null or an empty list. Parcelize generates the
 * parcel code from these same constructor properties.
 */
@Parcelize
data class ProcedureDetails(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("selroRelId")
    var selroRelId: String? = null,

    @SerializedName("nombre")
    var name: String? = null,

    @SerializedName("duracion")
    var duration: Int? = null,

    @SerializedName("descripcion")
    var description: String? = null,

    @SerializedName("requisitos")
    var requirements: String? = null,

    @SerializedName("campos")
    var fields: ArrayList<Fields> = ArrayList(),

    @SerializedName("visibilidad")
    var visibility: Int? = null,

    @SerializedName("excepcional")
    var exceptionality: Int? = null,

    @SerializedName("area")
    var area: ArrayList<String> = ArrayList(),

    @SerializedName("organismo")
    var organism: String? = null,

    @SerializedName("idCat")
    var idCat: String? = null,

    @SerializedName("soltaRio")
    var soltaRio: Boolean? = null,

    @SerializedName("multiturno")
    var multiturn: Int? = null,

    @SerializedName("multiturno_cantidad")
    var multiturnQuantity: Int? = null,

    @SerializedName("para_otro")
    var forOther: Int? = null,

    @SerializedName("para_otro_cantidad")
    var forOtherQuantity: Int? = null,

    @SerializedName("wizard")
    var wizard: String? = null,

    @SerializedName("horizonte")
    var horizon: Int? = null,

    @SerializedName("especial")
    var special: String? = null,

    @SerializedName("pago")
    var payment: Boolean? = null,

    @SerializedName("tramite_adicional")
    var aditionalProcedure: String? = null,

    @SerializedName("solo_para_mi")
    var onlyForMe: Int? = null,

    @SerializedName("turnos_por_dia")
    var turnsAday: Int? = null,

    @SerializedName("tratamiento_borrado_temporal_especial")
    var treatmentDeletedSpecial: Boolean? = null,

    @SerializedName("redirect")
    var redirect: String? = null,

    @SerializedName("validacionRenaper")
    var validationRenaper: Boolean? = null,

    @SerializedName("nivel")
    var level: String? = null

): Parcelable, CredentialModel
