/*
 * Holds one vehicle's credential data as Gson reads it from JSON: three card lists and four text
 * fields. It can be passed between Android components as a Parcelable.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.vehicles.domain.model.VehicleIdentificationCard
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so an absent JSON key leaves null instead of failing the parse.
 */
@Parcelize
data class VehicleCredential(
    @SerializedName("cedulas_azules") val cedulasAzules: List<VehicleIdentificationCard>?,
    @SerializedName("cedulas_verdes") val cedulasVerdes: List<VehicleIdentificationCard>?,
    @SerializedName("cedulas_habilitado") val cedulasHabilitado: List<VehicleIdentificationCard>?,
    @SerializedName("dominio") val dominio: String?,
    @SerializedName("marca") val marca: String?,
    @SerializedName("modelo") val modelo: String?,
    @SerializedName("tipo") val tipo: String?
) : Parcelable, CredentialModel
