/*
 * Holds a turns payload as Gson maps it: a "metadata" object and a "result" list that may be null.
 */
package com.soltario.mobile.arch.features.turns.domain.model

import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.TurnModel

data class TurnsResponse(
    @SerializedName("metadata")
    val metadata: Metadata,
    @SerializedName("result")
    val result: List<TurnModel>?
)
