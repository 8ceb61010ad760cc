/*
 * Job-information credential: Gson maps the laboral result from its JSON key and maps lastUpdate
 * by its own name; typeCredential has no backing field, so it is always JOBS and is never
 * serialized.
 */
package com.soltario.mobile.arch.features.credential.domain.model.jobs

import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType

data class Jobs(
    @SerializedName("ObtenerInformacionLaboralResult")
    val obtenerInformacionLaboralResult: ObtenerInformacionLaboralResult,
    override var lastUpdate: String?
) : CredentialServer() {

    //<editor-fold desc="Overrides">

    override val typeCredential: CredentialType
        get() = CredentialType.JOBS

    //</editor-fold>

}
