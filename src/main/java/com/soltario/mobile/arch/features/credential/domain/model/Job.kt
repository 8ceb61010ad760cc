/*
 * Holds one employment record parsed from JSON by Gson, where each @SerializedName maps a
 * Spanish-keyed field onto a property. @Parcelize makes it Parcelable, so it can be passed through
 * an Android Bundle or Intent, and it also implements CredentialModel. Each of three contribution
 * statuses comes as a plain String plus a nested EstadoAportesContribuciones object under the same
 * key with a "Data" suffix.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.jobs.EstadoAportesContribuciones
import kotlinx.parcelize.Parcelize

/**
 * Gson fills fields without calling this constructor, so a key missing from the JSON leaves even a
 * non-nullable property such as cuit null at runtime. For Parcelize to compile,
 * EstadoAportesContribuciones must itself be parcelable.
 */
@Parcelize
data class Job(

    @SerializedName("CodigoMensaje")
    val codigoMensaje: Int?,

    @SerializedName("Mensaje")
    val mensaje: String,

    @SerializedName("Cuit")
    val cuit: String,

    @SerializedName("RazonSocial")
    val razonSocial: String,

    @SerializedName("ObraSocial")
    val obraSocial: String?,

    @SerializedName("FechaInicioRelacionLaboral")
    val startDate: String,

    @SerializedName("DomicilioLaboral")
    val address: String,

    @SerializedName("CategoriaProfesional")
    val categoriaProfesional: String?,

    @SerializedName("HorasSemanales")
    val horasSemanales: String?,

    @SerializedName("ModalidadContratacion")
    val contractType: String,

    @SerializedName("AseguradoraDeRiesgosDelTrabajo")
    val aseguradoraDeRiesgosDelTrabajo: String?,

    @SerializedName("UltimoPagoRegistrado")
    val ultimoPagoRegistrado: String?,

    @SerializedName("CodigoDomicilioLaboral")
    val codigoDomicilioLaboral: String?,

    @SerializedName("EstadoAportesObraSocial")
    val estadoAportesObraSocial: String?,

    @SerializedName("EstadoAportesObraSocialData")
    val estadoAportesObraSocialData: EstadoAportesContribuciones?,

    @SerializedName("EstadoAportesSeguridadSocial")
    val estadoAportesSeguridadSocial: String?,

    @SerializedName("EstadoAportesSeguridadSocialData")
    val estadoAportesSeguridadSocialData: EstadoAportesContribuciones?,

    @SerializedName("EstadoContribucionesObraSocial")
    val estadoContribucionesObraSocial: String?,

    @SerializedName("EstadoContribucionesObraSocialData")
    val estadoContribucionesObraSocialData: EstadoAportesContribuciones?,

    @SerializedName("UltimaVezQueFuisteDeclaradoPorEsteEmpleador")
    val lastDeclaredByEmployeer: String?

) : Parcelable, CredentialModel
