/*
 * Parcelable Gson model of a cancel-turn reply, carrying a numeric code, a status, developer and
 * user messages, and a nested CancelTurnResponseAdditional.
 */
package com.soltario.mobile.arch.features.turns.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CancelTurnResponse(

    @SerializedName("additional") val additional: CancelTurnResponseAdditional,
    @SerializedName("code") val code: Int,
    @SerializedName("devMessage") val devMessage: String,
    @SerializedName("status") val status: String,
    @SerializedName("userMessage") val userMessage: String
) : Parcelable
