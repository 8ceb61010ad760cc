/*
 * Parcelable invite payload mapped by Gson from snake_case JSON keys. Every field is a nullable
 * String, so any missing key yields null.
 */
package com.soltario.mobile.arch.features.dni.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class DniActivationInviteCode(
    @SerializedName("invitation_code") val invitationCode: String?,
    @SerializedName("issuer_reference") val issuerReference: String?,
    @SerializedName("provision_code") val provisionCode: String?
) : Parcelable
