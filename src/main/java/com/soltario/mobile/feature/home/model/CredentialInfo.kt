/*
 * Parcelable wrapper holding one nullable string, so it can travel in bundles.
 */
package com.soltario.mobile.feature.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CredentialInfo(val value: String?) : Parcelable
