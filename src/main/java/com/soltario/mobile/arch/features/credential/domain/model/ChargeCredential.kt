/*
 * Holds a program's charge data and its Payment list, read by Gson and passed as a Parcelable.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import unnamed.Payment

/**
 * The JSON keys for programaId, periodAlta and payments differ from the property names, so the
 * annotations must stay when these are renamed.
 */
@Parcelize
data class ChargeCredential(
    @SerializedName("programa_id")
    var programaId: String,
    @SerializedName("programa")
    var programa: String,
    @SerializedName("banco")
    var banco: String?,
    @SerializedName("periodoAlta")
    var periodAlta: String?,
    @SerializedName("pagos")
    var payments: List<Payment>
) : Parcelable, CredentialModel
