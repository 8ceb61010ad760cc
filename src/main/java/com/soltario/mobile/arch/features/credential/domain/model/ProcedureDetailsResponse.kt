/*
 * Pairs response metadata with the list of procedure details found under the result key.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.turns.domain.model.Metadata

/**
 * Unlike the other models here, neither property has a default value.
 */
data class ProcedureDetailsResponse(
    @SerializedName("metadata")
    val metadata: Metadata,
    @SerializedName("result")
    val result: ArrayList<ProcedureDetails>
)
