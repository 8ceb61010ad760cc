/*
 * Stateless singleton CredentialModel; @Parcelize on an object restores the same instance.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
object TurnRequestCredential : Parcelable, CredentialModel
