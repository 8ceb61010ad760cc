/*
 * Wraps one TurnDetail, which Gson reads from the turnoDetalle key, as a Parcelable
 * CredentialModel.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.turns.domain.model.TurnDetail

import kotlinx.parcelize.Parcelize

@Parcelize
data class TurnModel(

    @SerializedName("turnoDetalle")
    val details: TurnDetail,

) : Parcelable, CredentialModel
