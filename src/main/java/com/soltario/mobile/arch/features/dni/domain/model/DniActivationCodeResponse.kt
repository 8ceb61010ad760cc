/*
 * Parcelable activation response mapped by Gson from codigo, mensaje and data. Each field becomes
 * null when its key is absent.
 */
package com.soltario.mobile.arch.features.dni.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class DniActivationCodeResponse(
    @SerializedName("codigo") val code: Int?,
    @SerializedName("mensaje") val message: String?,
    @SerializedName("data") val data: DniActivationInviteCode?
) : Parcelable
