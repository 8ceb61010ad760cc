/*
 * Maps the vaccines JSON response through Gson into a parcelable CredentialServer, with the
 * vaccine applications nullable.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType
import kotlinx.parcelize.Parcelize

@Parcelize
data class VaccinesResponse(
	@SerializedName("aplicacionesVacunasCiudadano")
	val value: Applications?,
	@SerializedName("qr")
	val qr: String,
	@SerializedName("resultado")
	val result: String,
	@SerializedName("status")
	val status: String,
	@SerializedName("timestamp")
	val timestamp: String,
    override var lastUpdate: String?
): CredentialServer(), Parcelable {

	/**
	 * A computed getter, not stored, so it is never parceled and always reports VACCINES.
	 */
	override val typeCredential: CredentialType get() {
		return CredentialType.VACCINES
	}
}
