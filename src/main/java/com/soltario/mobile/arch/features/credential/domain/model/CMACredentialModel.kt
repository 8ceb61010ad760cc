/*
 * Maps a CMA credential's JSON into a Parcelable model, with several keys renamed (calificacion
 * becomes enabled, clase becomes type, nroDocumento becomes dni). The model reports its kind
 * through typeCredential.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType

import kotlinx.parcelize.Parcelize

@Parcelize
data class CMACredentialModel(
  @SerializedName("sub") val sub: String,
  @SerializedName("calificacion") val enabled: String,
  @SerializedName("clase") val type: String,
  @SerializedName("exp") val exp: String,
  @SerializedName("fechaVencimiento") val expiryDate: String,
  @SerializedName("iat") val iat: String,
  @SerializedName("imagenes") val imagenes: Imagenes,
  @SerializedName("nroDocumento") val dni: String,
  @SerializedName("observaciones") val comments: String?,
  @SerializedName("sexo") val gender: String,
  override var lastUpdate: String?,
) : CredentialServer(), Parcelable, CredentialModel {

  /**
   * This is always CMA whatever the field values are, so callers can branch on the type without
   * reading the contents.
   */
  override val typeCredential: CredentialType get() {
    return CredentialType.CMA
  }
}
