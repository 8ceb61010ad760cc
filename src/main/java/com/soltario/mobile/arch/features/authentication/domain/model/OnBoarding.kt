/*
 * Pairs a drawable resource ID with a string resource ID, and can be passed in a Parcelable.
 */
package com.soltario.mobile.arch.features.authentication.domain.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnBoarding(
    @DrawableRes val image: Int,
    @StringRes val description: Int
) : Parcelable
