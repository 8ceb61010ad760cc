/*
 * A CredentialModel singleton carrying no data, passable as a Parcelable.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object VaccinesInformationCredential: Parcelable, CredentialModel
