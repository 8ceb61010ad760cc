/*
 * Declares a single stateless Parcelable marker that also counts as a CredentialModel.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
object PrescriptionCredential : Parcelable, CredentialModel
