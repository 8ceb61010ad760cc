/*
 * Parcelable Gson model holding the notification text nested under "additional" in a cancel-turn
 * response.
 */
package com.soltario.mobile.arch.features.turns.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CancelTurnResponseAdditional(

    @SerializedName("notification") val notification: String
) : Parcelable
