/*
 * Models a CUIL credential as a Parcelable plain class rather than a data class, so equality is by
 * identity and there is no copy.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable

import com.soltario.mobile.arch.features.credential.domain.model.base.CredentialServer
import com.soltario.mobile.arch.features.credential.enums.CredentialType

import kotlinx.parcelize.Parcelize

@Parcelize
class CUILCredential(
  val cuil: String?,
  val name: String,
  val surname: String,
  override var lastUpdate: String?
) : CredentialServer(), Parcelable, CredentialModel {

  /**
   * This always reports CUIL, which lets shared credential code tell this type apart.
   */
  override val typeCredential: CredentialType get() {
    return CredentialType.CUIL
  }
}
