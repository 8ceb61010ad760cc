/*
 * Only description is required; the others default to an active state, the ic_invalid drawable and
 * the color_DF3F2C colour.
 */
package com.soltario.mobile.feature.driverlicense.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.soltario.mobile.R

data class DriverLicenseSpecialState(
    val isActive: Boolean = true,
    val description: String,
    @DrawableRes val iconRes: Int = R.drawable.ic_invalid,
    @ColorRes val textColorRes: Int = R.color.color_DF3F2C
)
