/*
 * Models a vehicles list response. Gson fills metadata and a results map from string keys to
 * VehicleCredential, and the class takes part in the CredentialServer base as the vehicles
 * credential type.
 */
package com.soltario.mobile.arch.features.vehicles.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.VehicleCredential
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyVehiclesResponse(
    @SerializedName("metadata") val metadata: Metadata,
    @SerializedName("results") val results: Map<String,VehicleCredential>,
    override var lastUpdate: String?
) : CredentialServer(), Parcelable {
    /**
     * Always VEHICLES, whatever the response contains.
     */
    override val typeCredential: CredentialType
        get() = CredentialType.VEHICLES
}
