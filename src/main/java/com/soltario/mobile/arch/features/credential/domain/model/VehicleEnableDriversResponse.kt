/*
 * Wraps the server's list of vehicle drivers together with a count and a last-update value, and
 * tags the result with the drivers credential type.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleEnableDriversResponse(
    @SerializedName("resultado") val result: List<VehicleEnableDriver>?,
    val count: Int?,
    override var lastUpdate: String?
) : CredentialServer(), Parcelable {
    /**
     * This value stays VEHICLE_DRIVERS whatever the payload holds, so code that reads
     * typeCredential can identify this response.
     */
    override val typeCredential: CredentialType
        get() = CredentialType.VEHICLE_DRIVERS
}
