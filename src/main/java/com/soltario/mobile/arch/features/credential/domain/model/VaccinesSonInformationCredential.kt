/*
 * A parcelable CredentialModel singleton with no fields or state.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object VaccinesSonInformationCredential: Parcelable, CredentialModel
