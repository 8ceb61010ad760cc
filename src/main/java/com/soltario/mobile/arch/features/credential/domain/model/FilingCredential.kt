/*
 * Models a vehicle filing credential that Gson reads from JSON and that Android can pass between
 * components as a Parcelable. Each property maps to one JSON key through its SerializedName
 * annotation, and the nested Link groups one JSON object's entries. The class extends
 * CredentialServer and implements CredentialModel, and always reports its type as VEHICLE_FILING.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor's properties. lastUpdate is
 * the only nullable or mutable one, and it overrides a property declared by a supertype.
 */
@Parcelize
data class FilingCredential(
    @SerializedName("calle")
    val calle: String,
    @SerializedName("codigoPostal")
    val codigoPostal: String,
    @SerializedName("codigoRegistroSeccional")
    val codigoRegistroSeccional: String,
    @SerializedName("depto")
    val depto: String,
    @SerializedName("descripcionRegistroSeccional")
    val descripcionRegistroSeccional: String,
    @SerializedName("dominio")
    val dominio: String,
    @SerializedName("dominioAnterior")
    val dominioAnterior: String,
    @SerializedName("horario")
    val horario: String,
    @SerializedName("link")
    val link: Link,
    @SerializedName("localidad")
    val localidad: String,
    @SerializedName("numero")
    val numero: String,
    @SerializedName("piso")
    val piso: String,
    @SerializedName("provincia")
    val provincia: String,
    @SerializedName("telefono")
    val telefono: String,
    @SerializedName("tipoVehiculo")
    val tipoVehiculo: String,
    override var lastUpdate: String?
) : CredentialServer(), Parcelable, CredentialModel {

    /**
     * Link must itself be Parcelable so the outer generated code can write it as a field. Its
     * snake_case JSON keys map to camelCase properties.
     */
    @Parcelize
    data class Link(
        @SerializedName("bajada")
        val bajada: String,
        @SerializedName("link_1")
        val link1: String,
        @SerializedName("link_2")
        val link2: String,
        @SerializedName("link_3")
        val link3: String,
        @SerializedName("nfd")
        val nfd: String,
        @SerializedName("nombre_del_link_1")
        val nombreDelLink1: String,
        @SerializedName("nombre_del_link_2")
        val nombreDelLink2: String,
        @SerializedName("nombre_del_link_3")
        val nombreDelLink3: String,
        @SerializedName("provincia")
        val provincia: String,
        @SerializedName("titulo")
        val titulo: String
    ) : Parcelable

    /**
     * This is a getter with no backing field, so Gson never serializes it and Parcelize never
     * writes it. Every instance therefore returns the same constant.
     */
    override val typeCredential: CredentialType get() = CredentialType.VEHICLE_FILING
}
