/*
 * Pairs a url with a mutable internal flag, passable as a Parcelable.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChargeInformation(
    val url: String,
    var internal: Boolean
) : Parcelable, CredentialModel
