/*
 * A single stateless instance that stands for a vehicle credential with no data.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
object VehicleEmptyCredential : Parcelable, CredentialModel
