/*
 * Request body carrying the turn code, serialized by Gson as "codigo".
 */
package com.soltario.mobile.arch.features.turns.domain.model

import com.google.gson.annotations.SerializedName

data class CancelTurnRequest(

    @SerializedName("codigo") val code : String
)
