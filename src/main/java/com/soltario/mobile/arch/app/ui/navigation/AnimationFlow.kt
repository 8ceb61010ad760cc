/*
 * Pairs an entry and an exit animation resource id in one value that both default to 0.
 */
package com.soltario.mobile.arch.app.ui.navigation

import android.os.Parcelable
import androidx.annotation.AnimRes
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can be stored in Intent extras or Bundles.
 */
@Parcelize
data class AnimationFlow(
    @AnimRes
    var introAnimation: Int = 0,
    @AnimRes
    var exitAnimation: Int = 0,
) : Parcelable
