/*
 * Parcelable holder of name, lastName, dni, date and sex, usable as a CredentialModel.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SonDetailCredential(
    val name:String,
    val lastName:String,
    val dni:String,
    val date:String,
    val sex:String
) : Parcelable, CredentialModel
