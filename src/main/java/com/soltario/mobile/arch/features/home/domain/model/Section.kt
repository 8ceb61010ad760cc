/*
 * Immutable model pairing a section id and sort order with drawable, colour and string resource
 * ids.
 */
package com.soltario.mobile.arch.features.home.domain.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Section(
	val sectionId: Int,
	@DrawableRes val icon: Int,
	@ColorRes val iconTint: Int,
	@StringRes val name: Int,
	val order: Int
)
