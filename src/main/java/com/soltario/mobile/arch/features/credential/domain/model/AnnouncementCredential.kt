/*
 * Holds resource ids and a URL for an announcement item that can be parceled and listed as a
 * CredentialModel.
 */
package com.soltario.mobile.arch.features.credential.domain.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnnouncementCredential(
        @DrawableRes val icon: Int,
        @DrawableRes val background: Int,
        @StringRes val text: Int,
        val url: String
): Parcelable, CredentialModel
