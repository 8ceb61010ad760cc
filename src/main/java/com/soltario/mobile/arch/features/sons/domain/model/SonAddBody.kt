/*
 * Parcelable carrier for the single dni value sent when adding a son.
 */
package com.soltario.mobile.arch.features.sons.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SonAddBody(val dni: String) : Parcelable
