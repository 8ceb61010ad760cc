/*
 * Gson model for a response with codTramite, error and observacion strings and a success flag read
 * from "exito". lastUpdate lacks @SerializedName, so it maps by its own name. It extends
 * CredentialServer and is also a CredentialModel.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.Parcelize

@Parcelize
data class CriminalRecordsCredential(
        @SerializedName("codTramite")
        val codTramite: String,
        @SerializedName("error")
        val error: String,
        @SerializedName("exito")
        val success: Boolean,
        @SerializedName("observacion")
        val observacion: String,
        override var lastUpdate: String?
) : CredentialServer(), Parcelable, CredentialModel {

        /**
         * Computed on each access rather than stored, so it is not part of the parcel and always
         * returns CRIMINAL_RECORDS.
         */
        override val typeCredential: CredentialType get() {
                return CredentialType.CRIMINAL_RECORDS
        }
}
