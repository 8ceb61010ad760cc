/*
 * Request body that Gson serializes as {"dni":"123"} for dni "123". dni is never null.
 */
package com.soltario.mobile.arch.features.dni.domain.model

import com.google.gson.annotations.SerializedName

data class DniActivationRequest(
    @SerializedName("dni") val dni: String
)
