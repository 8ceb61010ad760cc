/*
 * Holds one free-pass credential parsed by Gson, with each Spanish JSON key mapped to a String
 * property. Parcelize generates the Parcelable code, so instances can pass between Android
 * components, and it also implements CredentialModel.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class FreePassCredential(
    @SerializedName("acompanante") val acompanante: String,

    @SerializedName("credencial_dorso") val dorso: String,

    @SerializedName("credencial_frente") val frente: String,

    @SerializedName("estado") val estado: String,

    @SerializedName("fecha_emision") val fechaEmision: String,

    @SerializedName("imagen") val imagen: String,

    @SerializedName("qr") val qr: String,

    @SerializedName("vencimiento") val vencimiento: String,
) : Parcelable, CredentialModel
