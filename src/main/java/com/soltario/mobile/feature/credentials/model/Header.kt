/*
 * Describes a row header. Only icon is required. The title can be given as a string resource in
 * titleRes or as text in title, and flags default to arrow and divider shown.
 */
package com.soltario.mobile.feature.credentials.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Header(
    @DrawableRes
    val icon: Int,
    @ColorRes
    val iconColor: Int? = null,
    @StringRes
    val titleRes: Int = 0,
    val title: CharSequence? = null,
    val arrow: Boolean = true,
    val navigation: Boolean = false,
    val autoExpand: Boolean = false,
    val showDivider: Boolean = true,
    val background: Int? = null
)
