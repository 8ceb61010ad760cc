/*
 * Carries a section's title, background drawable and status bar colour resource ids; @Parcelize
 * generates the Parcelable code so it fits in a Bundle.
 */
package com.soltario.mobile.feature.credentials.ui

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class CredentialSection(
    val title: String,
    @DrawableRes val background: Int,
    @ColorRes val statusBarColor: Int
) : Parcelable
